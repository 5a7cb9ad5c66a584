package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class NamedEffect extends EffectFactory {
    @Override
    public final Effect create(ImageEffects fx) {
        return new ChannelCurvesEffect(Objects.requireNonNull(fx), name);
    }

    NamedEffect(String name) {
        super(name);
    }

}
