/*
 * Applies one spline tone lookup, shaped by the intensity (0.2 to 1.6), equally to the red, green
 * and blue channels of a copy.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class IntensityCurveEffect extends EffectBase {

    private final FloatParameter intensity = new FloatParameter("intensity", 1.0f, 0.2f, 1.6f);
    
    protected IntensityCurveEffect(ImageEffects effects, String name) {
        super(effects, name);
        addParameter(intensity);
    }

    @Override
    public Bitmap process(Bitmap src) {
        float level = intensity.value;
        Bitmap dst = effects.copyBitmap(src);
        SplineCurve curve = new SplineCurve();
        curve.setCurvature(level);
        int[] lookup = curve.buildLookup();
        // Passing the same table for all three channels keeps the adjustment neutral in colour.
        effects.processIndexTables(dst, lookup, lookup, lookup);
        return dst;
    }
}
