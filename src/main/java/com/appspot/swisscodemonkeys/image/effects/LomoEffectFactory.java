/*
 * Creates an IntensityCurveEffect bound to the given ImageEffects under this factory's name.
 */
package com.appspot.swisscodemonkeys.image.effects;

final class LomoEffectFactory extends EffectFactory {

    LomoEffectFactory(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new IntensityCurveEffect(surface, name);
    }
}
