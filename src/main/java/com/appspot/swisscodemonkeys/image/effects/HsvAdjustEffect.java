/*
 * Shifts hue and scales saturation and value by drawing the original through one colour matrix
 * onto a copy. Hue is in degrees from −180 to 180; the two scales run from 0 to 2.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;

public final class HsvAdjustEffect extends EffectBase {
    
    private final FloatParameter hue = new FloatParameter("hue", 0.0f, -180.0f, 180.0f);
    private final FloatParameter saturation = new FloatParameter("saturation", 1.0f, 0.0f, 2.0f);
    private final FloatParameter value = new FloatParameter("value", 1.0f, 0.0f, 2.0f);
    
    protected HsvAdjustEffect(ImageEffects effects, String name) {
        super(effects, name);
        addParameter(hue);
        addParameter(saturation);
        addParameter(value);
    }
    
    @Override
    public Bitmap process(Bitmap src) {
        // hueSaturationMatrix takes its arguments as value, saturation, hue, the reverse of the
        // declaration order above.
        ColorMatrix m = ImageEffects.hueSaturationMatrix(this.value.value, saturation.value, hue.value);
        Bitmap dst = imageCache.copyBitmap(src);
        Canvas canvas = imageCache.getCanvas(dst);
        ImageEffects.drawColorMatrix(src, canvas, m);
        return dst;
    }
}
