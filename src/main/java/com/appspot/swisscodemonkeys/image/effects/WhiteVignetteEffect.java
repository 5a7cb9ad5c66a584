package com.appspot.swisscodemonkeys.image.effects;

final class WhiteVignetteEffect extends EffectFactory {

    WhiteVignetteEffect(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new RadialGradientOverlayEffect(surface, name, 0xFFFFFFFF);
    }
}
