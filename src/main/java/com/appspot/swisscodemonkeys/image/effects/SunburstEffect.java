/*
 * Paints pie-slice wedges radiating from a center point over a copy of the image. The colors
 * parameter sets how many distinct colors cycle, and repeats sets how often that cycle goes around
 * the circle. Colors are evenly spaced hues unless customColors is set.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public final class SunburstEffect extends BaseEffect {

    final ImageEffects effects;
    private final FloatParameter colorsParam = new FloatParameter("colors", 3f, 2f, 20f);
    private final FloatParameter repeatsParam = new FloatParameter("repeats", 2f, 1f, 20f);

    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private int[] customColors;
    private float startAngle;

    protected SunburstEffect(ImageEffects effects, String key) {
        super(key, effects);
        this.effects = effects;
        addParameter(colorsParam);
        addParameter(repeatsParam);
    }

    @Override
    public Bitmap process(Bitmap image) {
        Bitmap dest = imageCache.copyBitmap(image);
        Canvas c = imageCache.getCanvas(dest);
        // Both parameters are rounded to whole numbers, so 2.6 colors becomes 3.
        int colorGroups = Math.round(Float.valueOf(colorsParam.value));
        int repeats = Math.round(Float.valueOf(repeatsParam.value));
        // The bounding square's half-side is twice the larger image side, so wedges reach past
        // every corner.
        float radius = (float)(Math.max(image.getWidth(), image.getHeight()) * 2.0d);
        int circleCenterX = (int)(centerX * image.getWidth());
        int circleCenterY = (int)(centerY * image.getHeight());

        RectF rectf =
            new RectF(circleCenterX - radius, circleCenterY - radius, circleCenterX + radius,
                circleCenterY + radius);

        Paint paint = effects.sharedPaint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // SRC_ATOP keeps the copy's alpha, so wedges only cover pixels that are not transparent.
        paint.setXfermode(ImageEffects.srcAtopMode);
        float[] hsv = new float[] {
            0f,
            1f,
            1f };
        float totalSweepAngle = 360f;
        int totalBlades = colorGroups * repeats;
        // Every wedge gets an equal share: 3 colors and 2 repeats make 6 wedges of 60 degrees, the
        // first starting 30 degrees past startAngle.
        final float arcSweepAngle = totalSweepAngle / totalBlades;
        float currentAngle = startAngle + arcSweepAngle / 2f;

        for (int i = 0; i < totalBlades; i++) {
            // customColors is indexed by i % colorGroups, so it needs at least colorGroups
            // entries.
            if (customColors != null) {
                paint.setColor(customColors[i % colorGroups]);
            } else {
                // Hues step evenly around the wheel: with 3 colors the wedges get 0, 120, 240, 0,
                // 120, 240.
                hsv[0] = 360f * (i % colorGroups) / (colorGroups);
                paint.setColor(Color.HSVToColor(hsv));
            }
            c.drawArc(rectf, currentAngle, arcSweepAngle, true, paint);
            currentAngle += arcSweepAngle;
        }
        return dest;
    }

}
