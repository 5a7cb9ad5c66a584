package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class MirrorVerticallyEffectFactory extends EffectFactory {
    MirrorVerticallyEffectFactory(String name) {
        super(name);
    }
    
    /**
     * Builds ShiftMirrorEffect with true; a null effects fails here.
     */
    @Override
    public final Effect create(ImageEffects effects) {
        return new ShiftMirrorEffect(Objects.requireNonNull(effects), name, true);
    }
}
