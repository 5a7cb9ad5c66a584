package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;

import com.appspot.swisscodemonkeys.image.BitmapPool;

// Whirl and pinch as in GIMP: each pixel inside the effect's ellipse takes the colour of the point it comes
// from after the pinch (negative values bulge) and the whirl (radians, strongest at the centre).
public final class WhirlAndPinch {

    float angle = 0f;

    float pinch = -0.5f;

    float radius = 1f;

    private final BitmapPool pool = BitmapPool.getInstance();

    // fisheye: a round lens on the middle of the image instead of an ellipse over the whole image.
    public Bitmap apply(Bitmap src, boolean recycleSrc, boolean fisheye) {
        final int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        final float cx = (w - 1) / 2f, cy = (h - 1) / 2f;
        final float rx = w / 2f, ry = h / 2f;
        float scaleX = 1, scaleY = 1, r = Math.max(rx, ry);
        if (fisheye) {
            r = Math.min(rx, ry);
        } else if (rx < ry) {
            scaleX = ry / rx;
        } else {
            scaleY = rx / ry;
        }
        r *= radius;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float dx = (x - cx) * scaleX, dy = (y - cy) * scaleY;
                float d = (float) Math.sqrt(dx * dx + dy * dy);
                int sx = x, sy = y;
                if (d < r) {
                    float dist = d / r;
                    if (d > 0) {
                        float factor = (float) Math.pow(Math.sin(Math.PI / 2 * dist), -pinch);
                        dx *= factor;
                        dy *= factor;
                    }
                    float a = angle * (1 - dist) * (1 - dist);
                    float sin = (float) Math.sin(a), cos = (float) Math.cos(a);
                    sx = Math.min(w - 1, Math.max(0, Math.round((cos * dx - sin * dy) / scaleX + cx)));
                    sy = Math.min(h - 1, Math.max(0, Math.round((sin * dx + cos * dy) / scaleY + cy)));
                }
                out[y * w + x] = in[sy * w + sx];
            }
        }
        Bitmap dst = pool.obtainCompatibleBitmap(src);
        dst.setPixels(out, 0, w, 0, 0, w, h);
        if (recycleSrc) {
            pool.recycleBitmap(src);
        }
        return dst;
    }
}
