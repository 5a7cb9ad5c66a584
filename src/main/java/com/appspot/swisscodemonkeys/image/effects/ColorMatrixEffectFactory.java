/*
 * Creates ColorMatrixEffect instances with this factory's name and rejects a null effects chain
 * immediately with NullPointerException.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class ColorMatrixEffectFactory extends EffectFactory {
    ColorMatrixEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new ColorMatrixEffect(Objects.requireNonNull(effects), name);
    }
}
