/*
 * Builds a RadialGradientOverlayEffect for the given chain, passing opaque black, 0xFF000000, as
 * its colour.
 */
package com.appspot.swisscodemonkeys.image.effects;

final class VignetteEffectFactory extends EffectFactory {

    VignetteEffectFactory(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new RadialGradientOverlayEffect(surface, name, 0xFF000000);
    }
}
