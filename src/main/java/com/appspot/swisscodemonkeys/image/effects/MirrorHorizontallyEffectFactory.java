package com.appspot.swisscodemonkeys.image.effects;

import java.util.Objects;

final class MirrorHorizontallyEffectFactory extends EffectFactory {
    MirrorHorizontallyEffectFactory(String name) {
        super(name);
    }
    
    /**
     * Builds ShiftMirrorEffect with false; a null effects fails here.
     */
    @Override
    public final Effect create(ImageEffects effects) {
        return new ShiftMirrorEffect(Objects.requireNonNull(effects), name, false);
    }
}
