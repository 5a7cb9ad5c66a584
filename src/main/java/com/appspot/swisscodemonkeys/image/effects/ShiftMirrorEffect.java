/*
 * Fills a copy with two halves: one shows the image shifted by a percentage of its size and the
 * other shows that shifted image flipped. The split is vertical or horizontal, fixed at
 * construction. The shift is the parameter (0 to 50) plus the inherited transform's x translation,
 * and REPEAT tiling lets shifted and flipped samples wrap instead of leaving gaps.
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

public final class ShiftMirrorEffect extends EffectBase {

    private final FloatParameter shift = new FloatParameter("shift", 0.0f, 0.0f, 50.0f);
    private final boolean mirrorVertical;
    
    protected ShiftMirrorEffect(ImageEffects effects, String name,
            boolean mirrorVertical) {
        super(effects, name);
        addParameter(shift);
        this.mirrorVertical = mirrorVertical;
    }

    @Override
    public Bitmap process(Bitmap src) {
        final float[] points = new float[] {
                0.0f, 0.0f
        };
        matrix.mapPoints(points);
        // The translation is added in the same units as the percentage, so a translation of 5 adds
        // 5 percent.
        float shiftPercent = shift.value + points[0];

        Bitmap dst = effects.copyBitmap(src);
        Canvas canvas = effects.canvasFor(dst);
        // The shader samples src, not dst, so the drawing never reads pixels it has already
        // overwritten.
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Paint paint = effects.sharedPaint();
        paint.setShader(shader);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        Matrix localMatrix = new Matrix();
        // Draw the shifted image into one half and its mirror image into the other half
        if (mirrorVertical) {
            // Example: shift 10 on a 400 px tall image moves the source up by 40 px.
            localMatrix.setTranslate(0.0f, -shiftPercent * dst.getHeight() / 100.0f);
            shader.setLocalMatrix(localMatrix);
            canvas.drawRect(0.0f, 0.0f, dst.getWidth(), dst.getHeight() / 2, paint);
            // postScale applies the flip after the translation, so the lower half mirrors the same
            // shifted content; tiling supplies the flipped pixels that fall at negative
            // coordinates.
            localMatrix.postScale(1.0f, -1.0f);
            shader.setLocalMatrix(localMatrix);
            canvas.drawRect(0.0f, dst.getHeight() / 2, dst.getWidth(), dst.getHeight(), paint);
        } else {
            localMatrix.setTranslate(-shiftPercent * dst.getWidth() / 100.0f, 0.0f);
            shader.setLocalMatrix(localMatrix);
            canvas.drawRect(0.0f, 0.0f, dst.getWidth() / 2, dst.getHeight(), paint);
            // The same flip as the vertical case, about the x axis instead, filling the right half
            // with the mirrored, shifted image.
            localMatrix.postScale(-1.0f, 1.0f);
            shader.setLocalMatrix(localMatrix);
            canvas.drawRect(dst.getWidth() / 2, 0.0f, dst.getWidth(), dst.getHeight(), paint);
        }
        return dst;
    }
}
