/*
 * Base for every effect here: it keeps the ImageEffects helper that the effects draw through.
 */
package com.appspot.swisscodemonkeys.image.effects;

abstract class EffectBase extends BaseEffect {

    final ImageEffects effects;

    public EffectBase(ImageEffects effects, String name) {
        super(name, effects);
        this.effects = effects;
    }
}
