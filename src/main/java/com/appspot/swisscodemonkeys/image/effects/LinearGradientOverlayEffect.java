/*
 * Blurs the whole image, then paints the sharp original back through a vertical mask, so only a
 * horizontal band across the middle stays sharp, with doubled saturation on the repainted pixels.
 * The gradient, matrix and color filter are made once and reused, and each call only rescales the
 * gradient to the image height.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;

public final class LinearGradientOverlayEffect extends EffectBase {

    final ImageEffects effects;
    private final MotionBlur motionBlur = new MotionBlur(0f, 0f, 0f);

    Matrix matrix2;
    private final int transparentColor;
    private final float[] gradientPositions;
    private final int[] gradientColors;
    LinearGradient gradient;
    ColorMatrix colorMatrix;
    ColorFilter colorFilter;

    protected LinearGradientOverlayEffect(ImageEffects effects, String key) {
        super(effects, key);
        this.effects = effects;
        transparentColor = Color.WHITE;
        // Over the unit height the mask is fully clear above 20% and below 80% and opaque white
        // from 45% to 55%, with linear fades between.
        gradientPositions = new float[] {
            0f,
            0.2f,
            0.45f,
            0.55f,
            0.8f,
            1f };
        gradientColors = new int[] {
            0x00FFFFFF,
            0x00FFFFFF,
            Color.WHITE,
            Color.WHITE,
            0x00FFFFFF,
            0x00FFFFFF };
        gradient =
            new LinearGradient(0f, 0f, 0f, 1f, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
        matrix2 = new Matrix();
        colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(2.0f);
        colorFilter = new ColorMatrixColorFilter(colorMatrix);
    }

    @Override
    public Bitmap process(Bitmap image) {
        int w = image.getWidth();
        int h = image.getHeight();
        // A sixty-fourth of the larger side, clamped to 5..15 after integer division: 640 px gives
        // 10, 2048 px gives 32 and is cut to 15, and 200 px gives 3 and is raised to 5.
        float blurRadius = Math.max(5, Math.min(15, Math.max(w, h) / 64));
        Bitmap dest = motionBlur.gaussBlur(image, blurRadius);
        Canvas c = imageCache.getCanvas(dest);

        Paint paint = effects.sharedPaint();

        // The gradient runs from y 0 to 1, so scaling by h spreads its stops over the full image
        // height.
        matrix2.setScale(1f, h);
        gradient.setLocalMatrix(matrix2);
        final BitmapShader imageShader = imageCache.getShader(image);
        paint.setXfermode(ImageEffects.srcAtopMode);
        // MULTIPLY with the white mask keeps the original where the mask is opaque and gives
        // transparency where it is clear. SRC_ATOP lets the blurred pixels show there.
        paint.setShader(new ComposeShader(gradient, imageShader, PorterDuff.Mode.MULTIPLY));
        paint.setStyle(Paint.Style.FILL);
        paint.setColorFilter(colorFilter);
        c.drawPaint(paint);
        return dest;
    }

}
