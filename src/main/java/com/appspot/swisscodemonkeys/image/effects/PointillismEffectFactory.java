/*
 * Creates a PointillismEffect bound to the given ImageEffects under this factory's name.
 */
package com.appspot.swisscodemonkeys.image.effects;

final class PointillismEffectFactory extends EffectFactory {

    PointillismEffectFactory(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new PointillismEffect(surface, name);
    }
}
