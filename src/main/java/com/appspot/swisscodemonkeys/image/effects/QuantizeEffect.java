package com.appspot.swisscodemonkeys.image.effects;

final class QuantizeEffect extends EffectFactory {

    QuantizeEffect(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new PosterizeEffect(surface, name);
    }
}
