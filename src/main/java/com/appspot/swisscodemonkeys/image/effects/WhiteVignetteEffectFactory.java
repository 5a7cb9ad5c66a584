/*
 * Creates a RadialGradientOverlayEffect for the given ImageEffects and name, passing opaque white
 * 0xFFFFFFFF.
 */
package com.appspot.swisscodemonkeys.image.effects;

final class WhiteVignetteEffectFactory extends EffectFactory {

    WhiteVignetteEffectFactory(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new RadialGradientOverlayEffect(surface, name, 0xFFFFFFFF);
    }
}
