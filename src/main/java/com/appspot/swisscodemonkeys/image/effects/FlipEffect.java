package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class FlipEffect extends EffectBase {

    private final boolean vertical;
    
    protected FlipEffect(ImageEffects effects, String name, boolean vertical) {
        super(effects, name);
        this.vertical = vertical;
    }

    @Override
    public Bitmap process(Bitmap src) {
        // The vertical flag is passed straight through; the horizontal factory sets false and the
        // vertical one sets true.
        return effects.mirrorBitmap(src, vertical);
    }
}
