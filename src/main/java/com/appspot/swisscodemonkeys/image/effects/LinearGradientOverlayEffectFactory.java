package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class LinearGradientOverlayEffectFactory extends EffectFactory {
    LinearGradientOverlayEffectFactory(String name) {
        super(name);
    }
    
    /**
     * A null effects throws NullPointerException here, before the effect is built.
     */
    @Override
    public final Effect create(ImageEffects effects) {
        return new LinearGradientOverlayEffect(Objects.requireNonNull(effects), name);
    }

}
