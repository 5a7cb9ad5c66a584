/*
 * Creates a SquareCropEffect bound to the given ImageEffects under this factory's name.
 */
package com.appspot.swisscodemonkeys.image.effects;

final class SquareEffectFactory extends EffectFactory {

    SquareEffectFactory(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new SquareCropEffect(surface, name);
    }
}
