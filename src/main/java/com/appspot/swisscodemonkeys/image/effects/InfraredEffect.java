/*
 * Renders a grey image in which each channel becomes 1.3 R minus 0.325 G minus 0.325 B, so red
 * areas turn bright and green or blue ones dark. Pure red 255 gives 331.5, clamped to 255, and
 * pure green gives 0. Alpha is unchanged.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;

public final class InfraredEffect extends EffectBase {

    protected InfraredEffect(ImageEffects effects, String name) {
        super(effects, name);
    }

    @Override
    public Bitmap process(Bitmap src) {
        Bitmap dst = effects.copyBitmap(src);
        Canvas canvas = effects.canvasFor(dst);
        ColorMatrix m = new ColorMatrix(new float[] {
                1.3f, -0.325f, -0.325f, 0, 0, 
                1.3f, -0.325f, -0.325f, 0, 0, 
                1.3f, -0.325f, -0.325f, 0, 0, 
                0.0f, 0.0f, 0.0f, 1, 0
        });
        ImageEffects.drawColorMatrix(src, canvas, m);
        
        return dst;
    }
}
