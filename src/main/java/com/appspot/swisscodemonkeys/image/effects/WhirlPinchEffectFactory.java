/*
 * Creates WhirlPinchEffect instances with this factory's name, throwing NullPointerException
 * immediately when given a null effects chain.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class WhirlPinchEffectFactory extends EffectFactory {
    WhirlPinchEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new WhirlPinchEffect(Objects.requireNonNull(effects), name);
    }
}
