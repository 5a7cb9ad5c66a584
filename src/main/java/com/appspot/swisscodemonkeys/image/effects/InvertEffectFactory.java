package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class InvertEffectFactory extends EffectFactory {
    InvertEffectFactory(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects effects) {
        return new SunburstEffect(Objects.requireNonNull(effects), name);
    }
}
