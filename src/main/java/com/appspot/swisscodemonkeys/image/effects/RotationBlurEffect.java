/*
 * Blurs around the middle of the image. One MotionBlur is built on the first call and kept, and
 * before each blur it takes its rotation from the rotation parameter. That rotation is passed on
 * as given, with no conversion from degrees and no scaling by strength.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class RotationBlurEffect extends EffectBase {
    private final FloatParameter rotation = new FloatParameter("rotation", 10, 0, 30);

    final ImageEffects effects;
    
    private MotionBlur motionBlur;

    protected RotationBlurEffect(ImageEffects effects, String name) {
        super(effects, name);
        this.effects = effects;
        addParameter(rotation);
        
    }
    
    @Override
    public final Bitmap process(Bitmap input) {
        if (motionBlur == null) {
            // The centre is set once here and never changes; only the rotation is refreshed on
            // later calls.
            motionBlur = new MotionBlur(0, 10, 0);
            motionBlur.centerX = 0.5f;
            motionBlur.centerY = 0.5f;
        }
        
        motionBlur.rotation = Float.valueOf(rotation.value);
            
        return motionBlur.blur(input);
    }
}
