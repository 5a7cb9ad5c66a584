/*
 * Builds a tone lookup from a spline whose curvature comes from the amount, and applies it to red
 * and green. Blue gets a second lookup from a flatter three-point spline. All three tables are
 * applied to a copy in one pass.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class CurveAdjustEffect extends EffectBase {

    private final FloatParameter amount = new FloatParameter("amount", 0.5f, 0.0f, 1.0f);
    
    protected CurveAdjustEffect(ImageEffects effects, String name) {
        super(effects, name);
        addParameter(amount);
    }
    
    @Override
    public Bitmap process(Bitmap src) {
        float level = amount.value;
        Bitmap dst = effects.pool.copyBitmap(src);

        SplineCurve curve = new SplineCurve();
        curve.setCurvature(level);
        // This lookup must be built before controlPoints is replaced below, because the same curve
        // object is reused for the blue table.
        int[] lookup = curve.buildLookup();

        // The blue channel gets a flattened curve that lifts blacks and lowers whites
        FloatPoint[] points = new FloatPoint[3];
        // Example: amount 0.5 gives lift 0.1, so the blue points are (0, 0.1), (0.5, 0.5) and (1,
        // 0.9).
        float lift = level * 0.2f;
        points[0] = new FloatPoint(0.0f, lift);
        points[1] = new FloatPoint(0.5f, 0.5f);
        points[2] = new FloatPoint(1.0f, 1.0f - lift);
        curve.controlPoints = points;

        effects.processIndexTables(dst, lookup, lookup, curve.buildLookup());
        return dst;
    }
}
