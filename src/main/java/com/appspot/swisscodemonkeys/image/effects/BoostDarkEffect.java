/*
 * Lifts shadows and midtones. A four-point spline whose inner points rise with the amount
 * parameter is turned into a lookup table, and that table is applied equally to red, green and
 * blue on a copy of the input.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class BoostDarkEffect extends EffectBase {
    private final FloatParameter amount = new FloatParameter("amount", 0.7f, 0, 1);

    final ImageEffects effects;

    protected BoostDarkEffect(ImageEffects effects, String name) {
        super(effects, name);
        this.effects = effects;
        
        addParameter(amount);
    }
    
    @Override
    public final Bitmap process(Bitmap input) {
        ImageEffects effectsChain = effects;
        float value = Float.valueOf(amount.value);
        Bitmap dst = effectsChain.copyBitmap(input);
        
        SplineCurve redCurve = new SplineCurve();
        // With amount 0.7 the curve passes (0.13, 0.389) and (0.5, 0.71); with amount 0 every
        // point lies on the identity line. The ends stay fixed at 0 and 1.
        redCurve.controlPoints = new FloatPoint[] {
            new FloatPoint(0.0f, 0.0f),
            new FloatPoint(0.13f, 0.13f + 0.37f * value),
            new FloatPoint(0.5f, 0.5f + 0.3f * value),
            new FloatPoint(1.0f, 1.0f)
          };
        
        int[] lookup = redCurve.buildLookup();
        effectsChain.processIndexTables(dst, lookup, lookup, lookup);
        
        return dst;
    }
}
