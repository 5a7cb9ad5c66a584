/*
 * Creates RoundedCornerEffect instances with this factory's name, throwing NullPointerException
 * immediately when given a null effects chain.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class RoundedCornerEffectFactory extends EffectFactory {
    RoundedCornerEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new RoundedCornerEffect(Objects.requireNonNull(effects), name);
    }

}
