/*
 * Builds a WaterReflectionEffect, passing the name first and the effects chain second.
 */
package com.appspot.swisscodemonkeys.image.effects;

final class WaterReflectionEffectFactory extends EffectFactory {
    WaterReflectionEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new WaterReflectionEffect(name, effects);
    }

}
