package com.appspot.swisscodemonkeys.image.effects;

final class RaggedBorderEffect extends EffectFactory {

    RaggedBorderEffect(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new DropShadowEffect3(surface, name);
    }
}
