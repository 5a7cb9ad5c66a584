/*
 * Creates LightTunnelEffect instances with this factory's name, throwing NullPointerException
 * immediately when given a null effects chain.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class LightTunnelEffectFactory extends EffectFactory {
    LightTunnelEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new LightTunnelEffect(Objects.requireNonNull(effects), name);
    }

}
