package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class SharpenEffectFactory extends EffectFactory {
    SharpenEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new FlagEffect(Objects.requireNonNull(effects), name, false);
    }
}
