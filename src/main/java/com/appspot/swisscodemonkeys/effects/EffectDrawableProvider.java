package com.appspot.swisscodemonkeys.effects;

import android.graphics.drawable.Drawable;

import com.appspot.swisscodemonkeys.image.effects.Effect;

/**
 * A provider of overlay drawables for effect items.
 */
public interface EffectDrawableProvider {
    /**
     * Returns the drawable for the given {@link Effect}.
     */
    Drawable getDrawable(Effect effect);
}
