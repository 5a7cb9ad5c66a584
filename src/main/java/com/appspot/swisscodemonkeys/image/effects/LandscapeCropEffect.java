/*
 * Crops the image to a wide 1.8 width-to-height aspect by delegating to ImageEffects.cropToAspect.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class LandscapeCropEffect extends EffectBase {

    protected LandscapeCropEffect(ImageEffects effects, String name) {
        super(effects, name);
    }

    @Override
    public Bitmap process(Bitmap src) {
        return effects.cropToAspect(src, 1.8f);
    }
}
