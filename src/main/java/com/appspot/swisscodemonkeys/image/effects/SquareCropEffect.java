/*
 * Crops the image to a square by asking ImageEffects.cropToAspect for an aspect ratio of 1.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class SquareCropEffect extends EffectBase {

    final ImageEffects effects;

    protected SquareCropEffect(ImageEffects effects, String key) {
        super(effects, key);
        this.effects = effects;
    }

    @Override
    public Bitmap process(Bitmap snapshot) {
        Bitmap cropped = effects.cropToAspect(snapshot, 1.0f);
        return cropped;
    }

}
