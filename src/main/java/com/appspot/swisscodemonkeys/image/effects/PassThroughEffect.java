/*
 * Leaves the image unchanged but returns a copy, so the result is always a different bitmap from
 * the input.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class PassThroughEffect extends EffectBase {

    protected PassThroughEffect(ImageEffects effects, String name) {
        super(effects, name);
    }

    @Override
    public Bitmap process(Bitmap src) {
        return imageCache.copyBitmap(src);
    }
}
