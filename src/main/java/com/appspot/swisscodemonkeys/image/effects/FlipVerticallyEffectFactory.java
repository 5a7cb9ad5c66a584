/*
 * Creates a FlipEffect with true as its third argument, using this factory's name and a
 * null-checked effects chain.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class FlipVerticallyEffectFactory extends EffectFactory {
    FlipVerticallyEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new FlipEffect(Objects.requireNonNull(effects), name, true);
    }
}
