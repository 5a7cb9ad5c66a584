/*
 * Makes a greyscale copy by drawing the original onto it through the shared desaturate colour
 * filter.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class MonoEffect extends EffectBase {

    protected MonoEffect(ImageEffects effects, String name) {
        super(effects, name);
    }

    @Override
    public Bitmap process(Bitmap src) {
        Bitmap dst = effects.copyBitmap(src);
        Canvas canvas = effects.canvasFor(dst);
        effects.drawWithFilter(src, canvas, ImageEffects.desaturateFilter);
        return dst;
    }
}
