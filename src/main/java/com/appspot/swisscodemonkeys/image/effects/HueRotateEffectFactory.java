/*
 * Creates HueRotateEffect instances with this factory's name and rejects a null effects chain up
 * front.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class HueRotateEffectFactory extends EffectFactory {
    HueRotateEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new HueRotateEffect(Objects.requireNonNull(effects), name);
    }
}
