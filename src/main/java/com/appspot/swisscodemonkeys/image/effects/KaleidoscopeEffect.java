/*
 * Draws a kaleidoscope onto a copy, centred horizontally and an eighth of the way down. The
 * pattern's scale follows the inherited transform's zoom.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

public final class KaleidoscopeEffect extends EffectBase {

    protected KaleidoscopeEffect(ImageEffects effects, String name) {
        super(effects, name);
    }

    @Override
    public Bitmap process(Bitmap src) {
        Bitmap dst = imageCache.copyBitmap(src);
        final int w = dst.getWidth();
        final int h = dst.getHeight();
        final float[] points = new float[] {
                0.0f, 0.0f
        };
        int xCenter = (int) points[0] + w / 2;
        int yCenter = h / 8 + (int) points[1];
        // The radii span half the width and an eighth of the height, so the region reaches from
        // the top edge to a quarter of the way down.
        int xRadius = w / 2;
        int yRadius = h / 8;
        
        // Scale inversely to the current zoom, clamped to a sane range
        float scale = Math.max(0.2f, Math.min(10.0f, 1.6f / matrix.mapRadius(1.0f)));
        
        // Example: mapRadius(1) of 2 gives scale 0.8, while 0.1 gives 16, which is clamped to 10.
        ImageEffects.drawKaleidoscope(effects, dst, src, xCenter, yCenter, xRadius, yRadius, scale);
        
        return dst;
    }
}
