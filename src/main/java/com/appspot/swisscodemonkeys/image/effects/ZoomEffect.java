/*
 * Gives a zoom-burst look: the image is blurred around its center, then the sharp original is
 * painted back in a circle at the middle that fades into the blur.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;

public final class ZoomEffect extends EffectBase {

    final ImageEffects effects;

    protected ZoomEffect(ImageEffects effects, String key) {
        super(effects, key);
        this.effects = effects;
    }

    @Override
    public Bitmap process(Bitmap source) {
        final float sourceRatio = 0.12f;
        // A new MotionBlur is made on every call, and its center is set to the image middle before
        // blurring.
        MotionBlur blur = new MotionBlur(0f, 0f, sourceRatio);
        blur.centerX = 0.5f;
        blur.centerY = 0.5f;
        Bitmap dest = blur.blur(source);
        Canvas c = new Canvas(dest);
        Paint paint = effects.sharedPaint();

        int width = dest.getWidth();
        int height = dest.getHeight();
        // The radius is half the smaller side. On 800 x 600 it is 300 px, and the original's
        // opacity falls linearly from full at the center to zero at 0.7 of that, 210 px.
        float radius = Math.min(width, height)/2f * 1f;
        int transparent = 0x00FFFFFF;
        int[] colors = new int[] {Color.WHITE, transparent, transparent};
        float[] positions = new float[] {0f, 0.7f, 1f};
        RadialGradient s = new RadialGradient(width/2, height/2, radius, colors, positions, Shader.TileMode.CLAMP);
        BitmapShader imageShader = new BitmapShader(source, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // MULTIPLY with the white mask scales the original by the mask's alpha, and SRC_ATOP lays
        // the result over the blurred copy without changing its alpha.
        ComposeShader c2 = new ComposeShader(s, imageShader, PorterDuff.Mode.MULTIPLY);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        paint.setShader(c2);
        paint.setStyle(Paint.Style.FILL);
        c.drawPaint(paint);
        return dest;
    }

}
