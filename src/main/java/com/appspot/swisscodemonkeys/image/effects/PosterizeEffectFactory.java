package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class PosterizeEffectFactory extends EffectFactory {
    PosterizeEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new ContrastBrightnessEffect(Objects.requireNonNull(effects), name);
    }
}
