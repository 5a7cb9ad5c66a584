package com.appspot.swisscodemonkeys.image.effects;

final class InfraredEffectFactory extends EffectFactory {

    InfraredEffectFactory(String name) {
        super(name);
    }

    /**
     * The surface is passed on as given, with no null check here.
     */
    @Override
    public final Effect create(ImageEffects surface) {
        return new InfraredEffect(surface, name);
    }
}
