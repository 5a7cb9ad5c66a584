package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class RotateEffectFactory extends EffectFactory {
    RotateEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new HsvAdjustEffect(Objects.requireNonNull(effects), name);
    }

}
