/*
 * Keeps colour near a chosen hue and greys out the rest. Row by row, each pixel's hue is compared
 * around a 256-step circle with the hue parameter, and that distance goes through a spline lookup.
 * The result is stored as the pixel's alpha in the pooled output, with its RGB kept. A desaturated
 * copy of the input is then painted over this mask with DST_ATOP, so the result colour is the mask
 * times the original colour plus one minus the mask times the grey colour.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

public final class HueEffect extends BaseEffect {
    /**
     * Fixed hue-window width that is not exposed as a parameter. It scales the x positions of the
     * two middle control points, so 0.1 puts them at 0.09 and 0.12.
     */
    private float amount = 0.1f;
    private FloatParameter hue = new FloatParameter("hue", 0, -180, 180);
    final ImageEffects effects;
    
    protected HueEffect(ImageEffects effects, String name) {
        super(name, effects);
        this.effects = effects;
        addParameter(hue);
    }

    @Override
    public final Bitmap process(Bitmap input) {
        ImageEffects effectsChain = effects;
        // Maps -180..180 degrees onto 0..255. For example, 0 degrees gives round(180*256/360)=128,
        // while 180 degrees gives 256, which the mask turns into 0, the same value as -180.
        int hueAdjust = Math.round((180 + Float.valueOf(hue.value)) * 256f / 360f) & 0xff;
        float value = amount;

        // Build an alpha mask from each pixel's distance to the selected hue
        int w = input.getWidth();
        int h = input.getHeight();
        // A single row buffer is reused for every scanline, so no array the size of the whole
        // image is needed.
        int[] pixels = new int[w];
        Bitmap dst = effectsChain.pool.obtainCompatibleBitmap(input);
        Canvas c = effectsChain.canvasFor(dst);
        
        SplineCurve transferCurve = new SplineCurve();
        // Mask curve over hue distance: it holds at 1 up to 0.9*amount, drops steeply to 0.15 by
        // 1.2*amount, then falls to 0 at 1.
        transferCurve.controlPoints = new FloatPoint[] {
            new FloatPoint(0.0f, 1.0f),
            new FloatPoint(0.9f * value, 1.0f),
            new FloatPoint(1.2f * value, 0.15f),
            new FloatPoint(1.0f, 0.0f)
        };

        int[] lookup = transferCurve.buildLookup();

        // Draw the hue map
        for (int y = 0; y < h; y++) {
            input.getPixels(pixels, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                int r = (pixels[x] >> 16) & 0xff;
                int g = (pixels[x] >> 8) & 0xff;
                int b = pixels[x] & 0xff;
                int max = Math.max(b, Math.max(r, g));
                int min = Math.min(b, Math.min(r, g));

                int hueColor;
                // Grey pixels, where max equals min, have no hue and are given hue 0.
                if (max == min) {
                    hueColor = 0;
                } else {
                    // This converts the RGB color to a 16-bit hue value.
                    int red = (65536 * (max - r)) / (max - min);
                    int gre = (65536 * (max - g)) / (max - min);
                    int blu = (65536 * (max - b)) / (max - min);
                    int h2 = (r == max) ? (blu - gre) : ((g == max) ? (131072 + red - blu) : (262144 + gre - red));
                    hueColor = h2 / 6;
                    // When red is the maximum and blue is above green, h2 is negative, so it is
                    // wrapped back into range.
                    if (hueColor < 0) hueColor += 65536;
                }
                
                // Circular distance between the pixel's hue and the selected hue.
                hueColor /= 256;
                int diff;
                // Takes the shorter way round the 256-step circle. Hue 10 against a target of 250
                // gives min(240, 16)=16, so diff always lies in 0..128.
                if (hueColor < hueAdjust) {
                    diff = Math.min(hueAdjust - hueColor, hueColor - hueAdjust + 256);
                } else {
                    diff = Math.min(hueColor - hueAdjust, hueAdjust - hueColor + 256);
                }
                
                // Look up the mask value for that distance.
                hueColor = lookup[Math.min(255, Math.max(0, diff))];

                // Keep the RGB channels and store the mask value in the alpha channel.
                pixels[x] = (hueColor << 24) | (pixels[x] & 0xffffff);
            }
            // Writes the row back as ARGB, so the mask becomes destination alpha for the draw
            // below.
            dst.setPixels(pixels, 0, w, 0, y, w, 1);
        }
        
        
        BitmapShader src = new BitmapShader(input, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        
        
        // Use the value of DST to blend the src.
        Paint paint = effectsChain.sharedPaint();
        // With DST_ATOP the result keeps the source alpha and mixes the destination's
        // mask-weighted original colour with the grey source, weighted by one minus that mask.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        paint.setShader(src);
        // The desaturating filter applies only to the shaded source input; the original colours in
        // the output stay as they are.
        android.graphics.ColorMatrix colors = ImageEffects.desaturateMatrix();
        paint.setColorFilter(new ColorMatrixColorFilter(colors));
        
        paint.setStyle(Paint.Style.FILL);
        c.drawPaint(paint);

        return dst;
    }
    



}
