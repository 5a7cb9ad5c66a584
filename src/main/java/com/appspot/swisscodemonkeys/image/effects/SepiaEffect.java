/*
 * Draws a desaturated copy, then scales green by 0.87 and blue by 0.68, so a grey of 200 becomes
 * about 200, 174, 136. Alpha keeps a scale of 1.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;

public final class SepiaEffect extends EffectBase {

    protected SepiaEffect(ImageEffects effects, String name) {
        super(effects, name);
    }

    @Override
    protected Bitmap process(Bitmap src) {
        Bitmap dst = effects.copyBitmap(src);
        Canvas canvas = effects.canvasFor(dst);
        ColorMatrix m = ImageEffects.desaturateMatrix();
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1.0f, 0.87f, 0.68f, 1.0f);
        m.postConcat(tint);
        ImageEffects.drawColorMatrix(src, canvas, m);
        return dst;
    }
}
