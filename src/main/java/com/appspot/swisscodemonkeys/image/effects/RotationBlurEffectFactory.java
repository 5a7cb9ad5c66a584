/*
 * Creates RotationBlurEffect instances with this factory's name, throwing NullPointerException
 * immediately when given a null effects chain.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class RotationBlurEffectFactory extends EffectFactory {
    RotationBlurEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new RotationBlurEffect(Objects.requireNonNull(effects), name);
    }
}
