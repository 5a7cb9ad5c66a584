/*
 * Warps the image with its own WhirlAndPinch, overriding apply to pass the bitmap and recycle flag
 * straight through with the third argument set to true.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class WhirlPinchAltEffect extends EffectBase {

    protected WhirlAndPinch whirl = new WhirlAndPinch();
    
    protected WhirlPinchAltEffect(ImageEffects effects, String name) {
        super(effects, name);
    }

    @Override
    protected Bitmap process(Bitmap src) {
        return null;
    }

    @Override
    public Bitmap apply(Bitmap src, boolean recycle) {
        return whirl.apply(src, recycle, true);
    }
}
