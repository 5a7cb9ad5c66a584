package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;

public final class NegativeEffect extends EffectBase {

    protected NegativeEffect(ImageEffects effects, String name) {
        super(effects, name);
    }

    @Override
    protected Bitmap process(Bitmap src) {
        Bitmap dst = effects.copyBitmap(src);
        Canvas canvas = effects.canvasFor(dst);
        // Each color channel becomes 255 minus itself and alpha is kept; for example, red 40
        // becomes 215.
        ColorMatrix m = new ColorMatrix(new float[] {
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0
        });
        ImageEffects.drawColorMatrix(src, canvas, m);
        return dst;
    }
}
