package com.appspot.swisscodemonkeys.image.effects;

final class LandscapeEffect extends EffectFactory {

    LandscapeEffect(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new LandscapeCropEffect(surface, name);
    }
}
