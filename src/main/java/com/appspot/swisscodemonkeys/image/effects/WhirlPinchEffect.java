/*
 * Whirls and pinches the image, taking the angle in degrees (±180) and the pinch (±1) from
 * parameters and adjusting them by the inherited transform's scale and translation.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class WhirlPinchEffect extends EffectBase {

    protected WhirlAndPinch whirl = new WhirlAndPinch();
    protected FloatParameter angle = new FloatParameter("angle", 20.0f, -180.0f, 180.0f);
    protected FloatParameter pinch = new FloatParameter("pinch", 0.0f, -1.0f, 1.0f);
    
    protected WhirlPinchEffect(ImageEffects effects, String name) {
        super(effects, name);
        addParameter(angle);
        addParameter(pinch);
    }

    @Override
    protected Bitmap process(Bitmap src) {
        return null;
    }

    @Override
    public Bitmap apply(Bitmap src, boolean recycle) {
        whirl.angle = ImageEffects.degreesToRadians(angle.value); 
        whirl.pinch = -pinch.value;
        
        // The whirl radius is the transform's scale factor, so zooming the view enlarges the
        // warped area.
        whirl.radius = matrix.mapRadius(1.0f);
        
        final float[] points = new float[] {
                0.0f, 0.0f
        };
        matrix.mapPoints(points);
        // The x translation nudges the pinch in proportion to image width. Example: pinch 0.2 and
        // a 100 px translation on a 500 px image give −0.2 + 1 = 0.8.
        whirl.pinch = -pinch.value + points[0] * 5 / src.getWidth();
        
        return whirl.apply(src, recycle, false);
    }
}
