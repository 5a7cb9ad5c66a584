/*
 * Creates ContrastBrightnessEffect instances with this factory's name, throwing
 * NullPointerException right away if the effects chain passed in is null.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class ContrastBrightnessEffectFactory extends EffectFactory {
    ContrastBrightnessEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new ContrastBrightnessEffect(Objects.requireNonNull(effects), name);
    }
}
