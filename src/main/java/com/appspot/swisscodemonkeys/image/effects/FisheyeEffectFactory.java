/*
 * Registered under its own name but builds a WhirlPinchAltEffect; a null effects chain throws
 * NullPointerException immediately.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class FisheyeEffectFactory extends EffectFactory {
    FisheyeEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new WhirlPinchAltEffect(Objects.requireNonNull(effects), name);
    }
}
