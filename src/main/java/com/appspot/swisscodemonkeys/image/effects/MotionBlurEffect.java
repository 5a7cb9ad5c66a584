/*
 * Directional blur. A MotionBlur is built on the first call and reused afterwards, and before each
 * blur it is updated from the parameters. Its radius is amount times strength, so 10 times 0.5
 * gives 5, and the angle is converted from degrees to radians.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class MotionBlurEffect extends EffectBase {
    private final FloatParameter amount = new FloatParameter("amount", 10, 0, 30);
    private final FloatParameter angle = new FloatParameter("angle", 0, 0, 180);

    final ImageEffects effects;
    
    private MotionBlur motionBlur;

    protected MotionBlurEffect(ImageEffects effects, String name) {
        super(effects, name);
        this.effects = effects;
        
        addParameter(amount);
        addParameter(angle);
    }
    
    @Override
    public final Bitmap process(Bitmap input) {
        if (motionBlur == null) {
            // Built once per effect instance, with its centre fixed at the middle of the image;
            // the values given here are overwritten before every blur.
            motionBlur = new MotionBlur(10, 0, 0);
            motionBlur.centerX = 0.5f;
            motionBlur.centerY = 0.5f;
        }
        
        motionBlur.radius = amount.value*strength;
        motionBlur.angle = ImageEffects.degreesToRadians(Float.valueOf(angle.value));

        return motionBlur.blur(input);
    }
}
