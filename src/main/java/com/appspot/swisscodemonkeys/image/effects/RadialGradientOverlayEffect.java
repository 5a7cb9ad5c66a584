/*
 * Tints the image edges with the constructor's color as an elliptical radial gradient drawn over a
 * copy. The size parameter sets how far the color reaches inward.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;

public final class RadialGradientOverlayEffect extends EffectBase {

    final ImageEffects effects;
    private final FloatParameter sizeParam = new FloatParameter("size", 0.2f, 0f, 1f);
    private final int color;

    protected RadialGradientOverlayEffect(ImageEffects effects, String key, int color) {
        super(effects, key);
        this.effects = effects;
        this.color = color;
        addParameter(sizeParam);
    }

    @Override
    public Bitmap process(Bitmap source) {
        Bitmap dest = effects.copyBitmap(source);
        float size = Float.valueOf(sizeParam.value);
        Paint paint = effects.sharedPaint();
        int width = dest.getWidth();
        int height = dest.getHeight();
        // transparent in the center, the given color at the edge
        int[] colors = {color & 0x00FFFFFF, color & 0x00FFFFFF, color};
        // The clear stops keep the color's RGB with zero alpha, so the fade changes only opacity.
        // It starts at 0.8 - 0.3 * size of the radius, which is 0.74 for the default 0.2.
        float[] positions = {0f, 0.8f - 0.3f * size, 1f};
        RadialGradient gradient = new RadialGradient(0f, 0f, 0.5f, colors, positions, Shader.TileMode.CLAMP);
        // SRC_ATOP keeps the copy's alpha, so transparent pixels stay untinted.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        Matrix matrix = new Matrix();
        // The unit gradient of radius 0.5 is stretched per axis into an ellipse shaped like the
        // image. At size 0.2 the factor is 1.34, so the color is full at 0.67 of the width from
        // the center. Larger sizes shrink the ellipse.
        matrix.setScale(width * (1.4f - 0.3f * size), height * (1.4f - 0.3f * size));
        matrix.postTranslate(width / 2, height / 2);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        paint.setStyle(Paint.Style.FILL);
        effects.pool.getCanvas(dest).drawPaint(paint);
        return dest;
    }

}
