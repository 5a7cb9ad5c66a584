package com.appspot.swisscodemonkeys.image.effects;

final class SquareEffect extends EffectFactory {

    SquareEffect(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new SquareCropEffect(surface, name);
    }
}
