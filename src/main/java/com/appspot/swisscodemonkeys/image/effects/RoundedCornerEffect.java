/*
 * Draws the image as a rounded rectangle inset by a border width on a white background, so the
 * border and the cut corners show white.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

public final class RoundedCornerEffect extends EffectBase {

    final ImageEffects effects;
    private final FloatParameter radiusParam = new FloatParameter("radius", 12.0f, 2.0f, 25.0f);
    private final FloatParameter borderParam = new FloatParameter("border", 2.0f, 0.0f, 15.0f);

    protected RoundedCornerEffect(ImageEffects effects, String key) {
        super(effects, key);
        this.effects = effects;
        addParameter(radiusParam);
        addParameter(borderParam);
    }

    @Override
    public Bitmap process(Bitmap source) {
        // radius and border are defined as percent of the image width
        float radius = Float.valueOf(radiusParam.value) * source.getWidth() / 100.0f;
        // Both values scale with the width only, even for the vertical inset. On an 800 px wide
        // image the defaults give a 96 px radius and a 16 px border.
        float border = Float.valueOf(borderParam.value) * source.getWidth() / 100.0f;
        // The inset is truncated to whole pixels, while the corner radius keeps its fraction.
        int inset = (int)border;
        Bitmap dest = effects.pool.obtainCompatibleBitmap(source);
        Canvas c = effects.canvasFor(dest);
        // The shader has no local matrix, so each pixel inside the rectangle shows the source
        // pixel at the same position.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The white fill is what shows outside the rectangle, since the shader draw covers only
        // the rectangle's inside.
        c.drawColor(Color.WHITE);
        Paint paint = effects.sharedPaint();
        paint.setShader(shader);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        c.drawRoundRect(new RectF(inset, inset, source.getWidth() - inset, source.getHeight() - inset),
            radius, radius, paint);
        return dest;
    }

}
