package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class FlagEffect extends EffectBase {

    private final boolean flag;
    
    protected FlagEffect(ImageEffects effects, String name, boolean flag) {
        super(effects, name);
        this.flag = flag;
    }

    @Override
    public Bitmap process(Bitmap src) {
        return effects.mirrorBitmap(src, flag);
    }
}
