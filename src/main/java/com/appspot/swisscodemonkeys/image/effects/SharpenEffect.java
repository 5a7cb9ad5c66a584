/*
 * Sharpens the image with a Sharpener made on first use and kept for later calls, scaling the
 * amount parameter by the inherited strength.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class SharpenEffect extends EffectBase {

    final ImageEffects effects;
    private final FloatParameter amountParam = new FloatParameter("amount", 5f, 0f, 10f);

    protected SharpenEffect(ImageEffects effects, String key) {
        super(effects, key);
        this.effects = effects;
        addParameter(amountParam);
    }

    // created lazily and reused for every call.
    private Sharpener sharpener;

    @Override
    public Bitmap process(Bitmap source) {
        if (sharpener == null) {
            sharpener = new Sharpener();
        }
        // With amount zero, the input bitmap itself is returned rather than a copy. A zero
        // strength alone does not skip the call.
        Bitmap dest;
        // do not waste time if sharpen amount is set to zero
        if (Float.valueOf(amountParam.value) != 0f) {
            dest =
                sharpener
                    .sharpen(source, Float.valueOf(amountParam.value) * strength, 2.5f, 0f);
        }
        else {
            dest = source;
        }
        return dest;
    }

}
