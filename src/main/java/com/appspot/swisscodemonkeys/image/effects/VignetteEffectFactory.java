package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class VignetteEffectFactory extends EffectFactory {
    VignetteEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new VignetteEffect2(Objects.requireNonNull(effects), name);
    }
}
