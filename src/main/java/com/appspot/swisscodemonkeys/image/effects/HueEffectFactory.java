/*
 * Creates HueEffect instances with this factory's name, throwing NullPointerException immediately
 * when given a null effects chain.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class HueEffectFactory extends EffectFactory {
    HueEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new HueEffect(Objects.requireNonNull(effects), name);
    }
}
