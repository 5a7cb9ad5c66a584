package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class SepiaEffectFactory extends EffectFactory {
    SepiaEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new SepiaEffect2(Objects.requireNonNull(effects), name);
    }
}
