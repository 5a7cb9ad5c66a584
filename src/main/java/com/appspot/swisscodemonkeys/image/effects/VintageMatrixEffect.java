/*
 * Recolours a copy through one fixed 4×5 colour matrix that mixes all three colour channels into
 * each output and lowers each by an offset.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;

public final class VintageMatrixEffect extends EffectBase {

    protected VintageMatrixEffect(ImageEffects effects, String name) {
        super(effects, name);
    }

    @Override
    public Bitmap process(Bitmap src) {
        Bitmap dst = effects.copyBitmap(src);
        Canvas canvas = effects.canvasFor(dst);
        // Each row gives one output channel as weights for R, G, B and A plus an offset in 0–255
        // units. Example: grey 128 becomes about 167, 141 and 117; alpha is copied unchanged.
        ColorMatrix m = new ColorMatrix(new float[] {
                0.70f, 0.55f, 0.24f, 0,   -24f,
                0.16f, 0.87f, 0.29f, 0,   -28f,
                0.12f, 0.21f, 0.84f, 0,   -33f,
                0.00f, 0.00f, 0.00f, 1.0f, 0
        });
        ImageEffects.drawColorMatrix(src, canvas, m);
        return dst;
    }

}
