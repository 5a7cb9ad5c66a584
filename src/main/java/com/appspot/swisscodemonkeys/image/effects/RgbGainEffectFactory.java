/*
 * Creates RgbGainEffect instances with this factory's name and rejects a null chain up front.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class RgbGainEffectFactory extends EffectFactory {
    RgbGainEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new RgbGainEffect(Objects.requireNonNull(effects), name);
    }
}
