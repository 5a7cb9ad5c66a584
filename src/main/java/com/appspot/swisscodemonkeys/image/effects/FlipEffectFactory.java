package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class FlipEffectFactory extends EffectFactory {
    FlipEffectFactory(String name) {
        super(name);
    }
    
    @Override
    public final Effect create(ImageEffects effects) {
        return new LightTunnelEffect(Objects.requireNonNull(effects), name);
    }

}
