package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class EmbossEffectFactory extends EffectFactory {
    EmbossEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new WhirlPinchEffect(Objects.requireNonNull(effects), name);
    }
}
