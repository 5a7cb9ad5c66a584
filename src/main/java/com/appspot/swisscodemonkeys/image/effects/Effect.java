/*
 * Contract for an image effect: apply transforms a bitmap and can recycle its input, and each
 * effect exposes its name, a strength and a list of editable parameters.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

import java.util.List;

public interface Effect {

    Bitmap apply(Bitmap bitmap, boolean recycleInput);

    Effect copyFor(ImageEffects effects);

    String getName();

    void setStrength(float strength);

    List<Parameter<?>> getParameters();

}
