/*
 * Copies the image and passes every channel through the same rising-then-falling tone curve, whose
 * lookup table is rebuilt on each call.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class CurveEffect extends EffectBase {

    final ImageEffects effects;

    protected CurveEffect(ImageEffects effects, String key) {
        super(effects, key);
        this.effects = effects;
    }

    @Override
    public Bitmap process(Bitmap source) {
        Bitmap dest = effects.copyBitmap(source);
        SplineCurve curves = new SplineCurve();
        curves.controlPoints = new FloatPoint[3];
        curves.controlPoints[0] = new FloatPoint(0f, 0f);
        curves.controlPoints[1] = new FloatPoint(0.5f, 0.5f);
        curves.controlPoints[2] = new FloatPoint(1f, 0f);
        // The middle spline point works out to (0.5, 0.75), so the curve bows upward through 127
        // at mid-range and falls to near 0 at 255.
        final int[] lookup = curves.buildLookup();
        effects.processIndexTables(dest, lookup, lookup, lookup);
        return dest;
    }

}
