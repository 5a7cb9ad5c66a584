/*
 * Runs an unsharp-mask sharpen through a Sharpener made on first use and reused. The radius is
 * scaled by the inherited strength, while factor and threshold are passed unchanged.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class UnsharpMaskEffect extends EffectBase {

    final ImageEffects effects;
    private final FloatParameter radiusParam = new FloatParameter("radius", 5f, 0f, 10f);
    private final FloatParameter factorParam = new FloatParameter("factor", 1f, 0f, 5f);
    private final FloatParameter threshParam = new FloatParameter("thresh", 10f, 0f, 20f);

    protected UnsharpMaskEffect(ImageEffects effects, String key) {
        super(effects, key);
        this.effects = effects;
        addParameter(radiusParam);
        addParameter(factorParam);
        addParameter(threshParam);
    }

    // created lazily and reused for every call.
    private Sharpener sharpener;

    @Override
    public Bitmap process(Bitmap source) {
        if (sharpener == null) {
            sharpener = new Sharpener();
        }
        // A zero radius returns the input bitmap itself rather than a copy. Factor and threshold
        // are not checked, and a zero strength does not skip the call.
        Bitmap dest;
        // do not waste time if sharpen radius is set to zero
        if (Float.valueOf(radiusParam.value) != 0f) {
            dest =
                sharpener.sharpen(source,
                    Float.valueOf(radiusParam.value) * strength,
                    Float.valueOf(factorParam.value),
                    Float.valueOf(threshParam.value));
        }
        else {
            dest = source;
        }
        return dest;
    }

}
