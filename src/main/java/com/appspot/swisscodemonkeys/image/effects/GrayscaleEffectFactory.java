package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class GrayscaleEffectFactory extends EffectFactory {
    GrayscaleEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new HueRotateEffect(Objects.requireNonNull(effects), name);
    }
}
