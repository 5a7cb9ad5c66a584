package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class BorderFactory extends EffectFactory {
    BorderFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new MotionBlurEffect2(Objects.requireNonNull(effects), name);
    }
}
