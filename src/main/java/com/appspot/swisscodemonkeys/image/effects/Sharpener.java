/*
 * Sharpens by unsharp masking: a Gaussian blur of the source is computed with MotionBlur's kernel
 * and passes. Each channel that differs from its blurred value by more than limit is pushed
 * further away from it.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

import com.appspot.swisscodemonkeys.image.BitmapPool;

public class Sharpener {
    private static final String TAG = Sharpener.class.getSimpleName();

    private final BitmapPool pool = BitmapPool.getInstance();

    private MotionBlur blur = new MotionBlur(0, 0, 0);

    // Unsharp mask per colour channel: where a pixel differs from its blurred value by more than limit,
    // the difference is added delta times; alpha is kept.
    public void sharpenNative(float delta, float limit, int[] pixels,
                                     int[] blurred, int length) {
        for (int i = 0; i < length; i++) {
            int p = pixels[i], q = blurred[i];
            int out = p & 0xff000000;
            for (int shift = 0; shift < 24; shift += 8) {
                int c = (p >> shift) & 0xff;
                int d = c - ((q >> shift) & 0xff);
                if (Math.abs(d) > limit)
                    c = Math.min(255, Math.max(0, Math.round(c + delta * d)));
                out |= c << shift;
            }
            pixels[i] = out;
        }
    }

    public final Bitmap sharpen(Bitmap src, float radius, float delta,
            float limit) {
        final int width = src.getWidth(), height = src.getHeight();

        final int[] pixels = pool.obtainIntArray(width * height);
        final int[] blurred = pool.obtainIntArray(width * height);

        src.getPixels(blurred, 0, width, 0, 0, width, height);

        System.currentTimeMillis();

        final int[] filter = blur.gaussianKernel(radius);
        // The result ends back in blurred; pixels is only scratch here and is refilled with the
        // original next.
        blur.gaussPass(width, height, blurred, pixels, filter);

        System.currentTimeMillis();
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        sharpenNative(delta, limit, pixels, blurred, pixels.length);
        pool.recycleIntArray(blurred);
        System.currentTimeMillis();
        // The output is a new pool bitmap; src is not modified.
        Bitmap dst = pool.obtainBitmap(width, height);
        dst.setPixels(pixels, 0, width, 0, 0, width, height);
        pool.recycleIntArray(pixels);
        return dst;
    }
}
