package com.appspot.swisscodemonkeys.image.effects;

final class LomoEffect extends EffectFactory {

    LomoEffect(String name) {
        super(name);
    }

    @Override
    public final Effect create(ImageEffects surface) {
        return new IntensityCurveEffect(surface, name);
    }
}
