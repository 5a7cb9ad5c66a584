/*
 * Factory whose create builds a ChannelCurvesEffect from a required non-null ImageEffects and this
 * factory's name.
 */
package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class ChannelCurvesEffectFactory extends EffectFactory {
    @Override
    public final Effect create(ImageEffects fx) {
        return new ChannelCurvesEffect(Objects.requireNonNull(fx), name);
    }

    ChannelCurvesEffectFactory(String name) {
        super(name);
    }

}
