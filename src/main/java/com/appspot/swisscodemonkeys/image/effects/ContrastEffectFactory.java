package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class ContrastEffectFactory extends EffectFactory {
    ContrastEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new WhirlPinchAltEffect(Objects.requireNonNull(effects), name);
    }
}
