/*
 * Builds a SepiaEffect bound to the given effects chain under this factory's name.
 */
package com.appspot.swisscodemonkeys.image.effects;

final class SepiaEffectFactory extends EffectFactory {

    SepiaEffectFactory(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new SepiaEffect(surface, name);
    }
}
