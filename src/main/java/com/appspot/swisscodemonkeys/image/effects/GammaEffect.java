package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class GammaEffect extends EffectBase {

    protected GammaEffect(ImageEffects effects, String name) {
        super(effects, name);
    }

    @Override
    public Bitmap process(Bitmap src) {
        return effects.cropToAspect(src, 1.8f);
    }
}
