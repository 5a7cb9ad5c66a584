package com.appspot.swisscodemonkeys.image.effects;

final class DropShadowEffect extends EffectFactory {

    DropShadowEffect(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new DropShadowEffect2(surface, name);
    }
}
