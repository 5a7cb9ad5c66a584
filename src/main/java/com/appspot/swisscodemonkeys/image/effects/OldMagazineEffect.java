package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;

public final class OldMagazineEffect extends EffectBase {

    protected OldMagazineEffect(ImageEffects effects, String name) {
        super(effects, name);
    }

    @Override
    protected Bitmap process(Bitmap src) {
        Bitmap dst = effects.copyBitmap(src);
        Canvas canvas = effects.canvasFor(dst);
        // Channel mix plus offsets: black becomes (45, 40, 25) and white about (249, 234, 173), so
        // the highlights turn warm. Alpha is kept.
        ColorMatrix m = new ColorMatrix(new float[] {
                0.62f, 0.12f, 0.06f, 0, 45f,
                0.08f, 0.62f, 0.06f, 0, 40f,
                0.05f, 0.08f, 0.45f, 0, 25f,
                0.00f, 0.00f, 0.00f, 1.0f, 0
        });
        ImageEffects.drawColorMatrix(src, canvas, m);
        return dst;
    }
}
