/*
 * Rotates every pixel's hue by the rotation angle (0 to 360 degrees) on a copy, keeping saturation
 * and value at 1.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;

public final class HueRotateEffect extends EffectBase {
    
    private final FloatParameter rotation = new FloatParameter("rotation", 120.0f, 0.0f, 360.0f);

    protected HueRotateEffect(ImageEffects effects, String name) {
        super(effects, name);
        addParameter(rotation);
    }
    
    @Override
    public Bitmap process(Bitmap src) {
        // Passes 1 for both value and saturation, so only the hue argument varies here.
        ColorMatrix m = ImageEffects.hueSaturationMatrix(1.0f, 1.0f, rotation.value);
        Bitmap dst = imageCache.copyBitmap(src);
        Canvas canvas = imageCache.getCanvas(dst);
        ImageEffects.drawColorMatrix(src, canvas, m);
        return dst;
    }
}
