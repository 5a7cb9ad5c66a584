/*
 * Draws a light tunnel onto a copy, with its radius and centre following the inherited transform's
 * scale and translation.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class LightTunnelEffect extends EffectBase {

    protected LightTunnelEffect(ImageEffects effects, String name) {
        super(effects, name);
    }

    @Override
    public Bitmap process(Bitmap src) {
        Bitmap dst = imageCache.copyBitmap(src);
        int w = src.getWidth();
        int h = src.getHeight();
        // The radius is a third of the smaller side, found by integer division, then scaled.
        // Example: 600×900 gives 200, and a zoom of 1.5 makes it 300.
        int r = (int) matrix.mapRadius(Math.min(w / 3, h / 3));
        float[] points = new float[] { 0.0f, 0.0f };
        // Mapping the origin yields the matrix's translation, which moves the centre away from the
        // image middle.
        matrix.mapPoints(points);
        int x = (int) (w / 2 + points[0]);
        int y = (int) (h / 2 + points[1]);
        effects.lightTunnelFroyo(dst, src, r, x, y);
        return dst;
    }
}
