/*
 * Gaussian-blurs the image by the amount parameter scaled by the inherited strength, using one
 * MotionBlur that is created lazily and kept.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class GaussianBlurEffect extends EffectBase {

    private final FloatParameter amount = new FloatParameter("amount", 5.0f, 0.0f, 10.0f);
    private MotionBlur blur;
    
    protected GaussianBlurEffect(ImageEffects effects, String name) {
        super(effects, name);
        addParameter(amount);
    }
    
    @Override
    public Bitmap process(Bitmap src) {
        if (blur == null) {
            blur = new MotionBlur(0, 0, 0);
        }
        // Example: amount 5 with strength 0.5 blurs by 2.5. An amount of zero returns the same src
        // object rather than a copy.
        if (amount.value != 0.0f)
            return blur.gaussBlur(src, amount.value * strength);
        else
            return src;
    }
}
