/*
 * Builds BoostDarkEffect instances with this factory's name, failing fast with
 * NullPointerException when the effects chain is null.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class BoostDarkEffectFactory extends EffectFactory {
    BoostDarkEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new BoostDarkEffect(Objects.requireNonNull(effects), name);
    }
}
