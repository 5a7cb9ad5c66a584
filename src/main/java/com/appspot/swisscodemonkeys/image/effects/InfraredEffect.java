package com.appspot.swisscodemonkeys.image.effects;

final class InfraredEffect extends EffectFactory {

    InfraredEffect(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new ColorBoostEffect(surface, name);
    }
}
