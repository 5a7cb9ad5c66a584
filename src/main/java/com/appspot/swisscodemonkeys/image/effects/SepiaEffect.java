package com.appspot.swisscodemonkeys.image.effects;

final class SepiaEffect extends EffectFactory {

    SepiaEffect(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new SepiaEffectImpl(surface, name);
    }
}
