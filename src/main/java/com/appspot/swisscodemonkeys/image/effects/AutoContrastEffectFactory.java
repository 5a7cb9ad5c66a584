/*
 * Creates auto-contrast effects under this factory's name, throwing NullPointerException at once
 * when the effects chain is null.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class AutoContrastEffectFactory extends EffectFactory {
    AutoContrastEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new AutoContrastEffect(Objects.requireNonNull(effects), name);
    }
}
