/*
 * Creates ZoomEffect instances with this factory's name, throwing NullPointerException immediately
 * for a null effects chain.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class ZoomEffectFactory extends EffectFactory {
    ZoomEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new ZoomEffect(Objects.requireNonNull(effects), name);
    }
}
