/*
 * Builds a PosterizeEffect bound to the given effects chain under this factory's name.
 */
package com.appspot.swisscodemonkeys.image.effects;

final class PosterizeEffectFactory extends EffectFactory {

    PosterizeEffectFactory(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new PosterizeEffect(surface, name);
    }
}
