/*
 * Creates a LandscapeCropEffect bound to the given ImageEffects under this factory's name.
 */
package com.appspot.swisscodemonkeys.image.effects;

final class LandscapeEffectFactory extends EffectFactory {

    LandscapeEffectFactory(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new LandscapeCropEffect(surface, name);
    }
}
