/*
 * Blurs bitmaps in two ways. motionBlur repeatedly overlays the image on a shifted, zoomed or
 * rotated copy of itself at half opacity, doubling the shift each pass so a few passes cover the
 * whole blur length; its bitmaps come from and return to the shared pool. gaussBlur builds a 16.16
 * fixed-point Gaussian kernel and runs gaussNative twice, and the transposition in each pass makes
 * the second pass vertical and restores the original layout.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.FloatMath;

import com.appspot.swisscodemonkeys.image.BitmapPool;

public class MotionBlur {
    /**
     * Blur centre as a fraction of width and height; 0.5 is the middle.
     */
    float centerX = .5f;

    float centerY = .5f;

    float radius;

    float angle;

    float rotation;

    static {
        ImageEffects.ensureLibraryLoaded();
    }

    public MotionBlur(float radius, float rotation, float zoom) {
        this.radius = radius;
        this.angle = 0;
        this.rotation = rotation;
        this.zoom = zoom;
    }

    protected final BitmapPool pool = BitmapPool.getInstance();

    private float zoom;

    public final Bitmap blur(Bitmap src) {
        return motionBlur(src, false /*recycle*/);
    }
    public final Bitmap gaussBlur(Bitmap src, float radius) {

        final int width = src.getWidth(), height = src.getHeight();
        final int[] srcPixels = pool.obtainIntArray(width * height);
        src.getPixels(srcPixels, 0, width, 0, 0, width, height);
        final int[] tmp = pool.obtainIntArray(width * height);
        System.currentTimeMillis();
        gaussPass(width, height, srcPixels, tmp, gaussianKernel(radius));
        Bitmap dst = pool.obtainBitmap(width, height);
        // After the two transposing passes, the blurred pixels are back in srcPixels, not in tmp.
        dst.setPixels(srcPixels, 0, width, 0, 0, width, height);
        pool.recycleIntArray(srcPixels);
        pool.recycleIntArray(tmp);
        return dst;
    }

    public final Bitmap motionBlur(Bitmap src, boolean recycle) {
        // An immutable source is replaced by a pool copy, which is then recycled like a source the
        // caller asked to recycle.
        if (!src.isMutable()) {
            src = pool.copyBitmap(src);
            recycle = true;
        }

        final int width = src.getWidth(), height = src.getHeight();
        final float centerX = this.centerX * width;
        final float centerY = this.centerY * height;
        // Distance from the centre to the top-left corner; it scales the rotation and zoom
        // contributions to the blur length.
        final float rmax = (float) Math.sqrt(centerX * centerX + centerY
                * centerY);
        final float ox = (float) (radius * Math.cos(angle));
        final float oy = (float) (radius * -Math.sin(angle));

        final float zoom = this.zoom;
        final float rotation = this.rotation;

        // For the default MotionBlur(6, 0, 0), blurRadius is 6, so log2 becomes 3 as i runs 1, 2,
        // 4.
        float blurRadius = radius + Math.abs(rotation * rmax) + rmax * zoom;

        int n = (int) blurRadius;
        // log2 counts the passes, the smallest k with 2^k at least n; a length below 2 gives zero
        // passes and a plain copy.
        int log2 = 0;
        for (int i = 1; i < n; i *= 2) {
            ++log2;
        }

        // Per-step offsets, doubled after each pass; with radius 6 and angle 0, rx goes 1, 2, 4
        // and the layered copies span 7 pixels.
        float rx = ox / blurRadius;
        float ry = oy / blurRadius;
        float rz = zoom / blurRadius;
        float rw = rotation / blurRadius;

        Bitmap dst = null;
        if (log2 == 0) {
            dst = pool.copyBitmap(src);
            if (recycle)
                pool.recycleBitmap(src);
        } else {
            Bitmap tmp = pool.obtainBitmap(width, height);
            Matrix matrix = new Matrix();

            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setDither(false);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);

            Bitmap current = src;
            for (int i = 0; i < log2; i++) {
                final BitmapShader shader = new BitmapShader(current,
                        Shader.TileMode.REPEAT,
                        Shader.TileMode.REPEAT);
                paint.setShader(shader);
                // The first draw copies current into tmp with SRC; the second blends the
                // transformed copy at alpha 128, averaging the two.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                paint.setAlpha(255);
                final Canvas tmpCanvas = pool.getCanvas(tmp);
                tmpCanvas.drawRect(0, 0, width, height, paint);

                paint.setXfermode(new PorterDuffXfermode(
                        PorterDuff.Mode.SRC_OVER));
                paint.setAlpha(128);
                // Transforms about the centre: moves it to the origin with the step offset, scales
                // by 1 + rz, rotates by rw degrees when rotation is set, then moves it back.
                matrix.setTranslate(-centerX + rx, -centerY + ry);
                matrix.postScale(1 + rz, 1 + rz);
                if (this.rotation != 0)
                    matrix.postRotate(rw);
                matrix.postTranslate(centerX, centerY);
                paint.getShader().setLocalMatrix(matrix);
                tmpCanvas.drawRect(0, 0, width, height, paint);
                // Swap: tmp becomes dst and also current, which the next pass reads, while the old
                // dst becomes the next target. On the first pass a fresh dst is obtained after src
                // has been drawn, and src is recycled at that point if requested.
                current = tmp;
                if (dst == null) {
                    if (recycle)
                        pool.recycleBitmap(src);
                    dst = pool.obtainBitmap(width, height);
                }
                Bitmap t = dst;
                dst = tmp;
                tmp = t;
                rx *= 2;
                ry *= 2;
                rz *= 2;
                rw *= 2;
            }
            // The leftover scratch bitmap goes back to the pool; dst holds the last pass written.
            pool.recycleBitmap(tmp);
        }
        return dst;
    }

    /**
     * Runs gaussNative along rows into the second array, then along the former columns back into
     * the first, so the result ends in the array passed as tmp.
     */
    public final void gaussPass(final int width, final int height,
            final int[] tmp, final int[] dst, int[] filter) {

        gaussNative(width, height, tmp, dst, filter);
        gaussNative(height, width, dst, tmp, filter);
    }

    // One horizontal pass of the 16.16 fixed-point kernel per channel, edges clamped; the result is transposed.
    public void gaussNative(int width, int height, int[] src, int[] dst,
            int[] filter) {
        // Kernel of 2n+1 taps centred on index n.
        final int n = filter.length / 2;
        for (int y = 0; y < height; y++) {
            final int row = y * width;
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = -n; k <= n; k++) {
                    final int p = src[row + Math.min(width - 1, Math.max(0, x + k))];
                    final int f = filter[k + n];
                    a += (p >>> 24) * f;
                    r += ((p >> 16) & 0xff) * f;
                    g += ((p >> 8) & 0xff) * f;
                    b += (p & 0xff) * f;
                }
                // Adding 0x8000 rounds the 16.16 sums, and min clamps each channel to 255.
                dst[x * height + y] = (Math.min(255, (a + 0x8000) >> 16) << 24) | (Math.min(255, (r + 0x8000) >> 16) << 16)
                        | (Math.min(255, (g + 0x8000) >> 16) << 8) | Math.min(255, (b + 0x8000) >> 16);
            }
        }
    }

    /**
     * Example radius 3: n is 3, giving 7 taps and width 1, with weights exp(-x²/2) for x from -3
     * to 3 and taps beyond the radius zeroed. After normalising to sum 1, the centre tap is about
     * 0.399, about 26150 in 16.16. Dividing by norm does not change the result once that
     * normalisation is done.
     */
    public final int[] gaussianKernel(final float radius) {
        final int n = (int) Math.ceil(radius);
        final int m = n * 2 + 1;
        final float[] filter = new float[m];
        final float width = radius / 3;
        final float width2 = 2 * width * width;
        final float norm = FloatMath.sqrt((float) (2 * Math.PI * width));
        int f = 0;
        float sum = 0;
        float radius2 = radius * radius;
        for (int x = -n; x <= n; x++) {
            float x2 = x * x;
            if (x2 > radius2) {
                filter[f] = 0;
            } else {
                filter[f] = (float) Math.exp(-x2 / width2) / norm;
            }
            sum += filter[f];
            ++f;
        }
        for (int i = 0; i < m; i++) {
            filter[i] /= sum;
        }
        int[] result = pool.obtainIntArray(m);
        for (int i = 0; i < filter.length; i++) {
            // Truncation makes the integer taps sum slightly below 65536.
            result[i] = (int) (filter[i] * 65536.0f);
        }
        return result;
    }
}
