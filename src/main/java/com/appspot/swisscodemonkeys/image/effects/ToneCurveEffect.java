/*
 * Turns the image grey and then raises its contrast by applying one spline tone lookup to all
 * channels.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;

public final class ToneCurveEffect extends EffectBase {

    protected ToneCurveEffect(ImageEffects effects, String name) {
        super(effects, name);
    }

    @Override
    public Bitmap process(Bitmap src) {
        Bitmap dst = effects.copyBitmap(src);
        Canvas canvas = effects.canvasFor(dst);
        ColorMatrix matrix = ImageEffects.desaturateMatrix();
        // Desaturating first means the curve acts on grey levels, so every channel gets the same
        // input and the result stays grey.
        ImageEffects.drawColorMatrix(src, canvas, matrix);
        
        SplineCurve curve = new SplineCurve();
        // The control points map 0.36 to 0.25 and 0.65 to 1.0, so darker midtones are pulled down
        // and inputs from 0.65 up reach full white.
        curve.controlPoints = new FloatPoint[] {
                new FloatPoint(0.00f, 0.00f),
                new FloatPoint(0.36f, 0.25f),
                new FloatPoint(0.65f, 1.00f),
                new FloatPoint(1.00f, 1.00f),
        };
        int[] l = curve.buildLookup();
        
        effects.processIndexTables(dst, l, l, l);
        
        return dst;
    }
}
