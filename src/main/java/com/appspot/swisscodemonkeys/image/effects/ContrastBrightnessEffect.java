/*
 * Brightens and changes the contrast of a copy of the bitmap by drawing the original through one
 * colour matrix.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;

public final class ContrastBrightnessEffect extends EffectBase {

    private final FloatParameter contrast = new FloatParameter("contrast", 1.0f, 0.0f, 3.0f);
    private final FloatParameter brightness = new FloatParameter("brightness", 0.0f, -1.0f, 1.0f);
    
    protected ContrastBrightnessEffect(ImageEffects effects, String name) {
        super(effects, name);
        addParameter(contrast);
        addParameter(brightness);
    }
    
    @Override
    public Bitmap process(Bitmap src) {
        Bitmap dst = imageCache.copyBitmap(src);
        Canvas canvas = effects.canvasFor(dst);
        
        // Brightness (−1 to 1) becomes the level offset and contrast (0 to 3) the gain.
        // ColorLevels.writeTo then fills the fresh matrix, which must be filled before src is
        // drawn through it onto dst's canvas.
        ColorLevels l = new ColorLevels();
        l.offset = brightness.value;
        l.gain = contrast.value;
        ColorMatrix matrix = new ColorMatrix();
        l.writeTo(matrix);
        ImageEffects.drawColorMatrix(src, canvas, matrix);
        
        return dst;
    }
}
