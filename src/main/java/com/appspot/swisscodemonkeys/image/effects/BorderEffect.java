package com.appspot.swisscodemonkeys.image.effects;

final class BorderEffect extends EffectFactory {

    BorderEffect(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new BorderEffect2(surface, name);
    }
}
