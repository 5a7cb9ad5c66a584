/*
 * Scales the red, green and blue channels independently, each by 0 to 2, on a copy, leaving alpha
 * untouched.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;

public final class RgbGainEffect extends EffectBase {
    
    private final FloatParameter red = new FloatParameter("red", 1.0f, 0.0f, 2.0f);
    private final FloatParameter green = new FloatParameter("green", 1.0f, 0.0f, 2.0f);
    private final FloatParameter blue = new FloatParameter("blue", 1.0f, 0.0f, 2.0f);

    protected RgbGainEffect(ImageEffects effects, String name) {
        super(effects, name);
        addParameter(red);
        addParameter(green);
        addParameter(blue);
    }
    
    @Override
    public Bitmap process(Bitmap src) {
        Bitmap dst = imageCache.copyBitmap(src);
        Canvas canvas = effects.canvasFor(dst);
        
        ColorMatrix matrix = new ColorMatrix();
        // Example: red 1.5 turns a channel value of 100 into 150; ColorMatrix output is clamped to
        // 0–255, so 200 becomes 255.
        matrix.setScale(red.value, green.value, blue.value, 1);
        ImageEffects.drawColorMatrix(src, canvas, matrix);
        
        return dst;
    }
}
