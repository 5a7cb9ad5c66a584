package com.appspot.swisscodemonkeys.image.effects;

final class PointillizeEffect extends EffectFactory {

    PointillizeEffect(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new PointillismEffect(surface, name);
    }
}
