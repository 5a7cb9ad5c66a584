/*
 * Gives an image a glow-like blend: it screens a copy onto itself, blurs the result along two
 * perpendicular angles, and multiplies the blur back over it. The Paint and the MotionBlur
 * settings are shared objects on ImageEffects, so each call sets every field it relies on before
 * drawing.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class ShaderBlendEffect extends EffectBase {

    protected ShaderBlendEffect(ImageEffects effects, String name) {
        super(effects, name);
    }

    @Override
    protected Bitmap process(Bitmap src) {
        // Passing false means the caller keeps ownership of src.
        return apply(src, false);
    }

    @Override
    public Bitmap apply(Bitmap bitmap, boolean recycleBitmap) {
        Bitmap dst = effects.copyBitmap(bitmap);
        Canvas canvas = effects.canvasFor(dst);
        // The input is recycled only after it has been copied into dst, so its pixels are already
        // preserved.
        if (recycleBitmap) {
            effects.pool.recycleBitmap(bitmap);
        }
        
        BitmapShader shader = effects.pool.getShader(dst);
        Paint paint = effects.sharedPaint();
        paint.setShader(shader);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(ImageEffects.screenMode);
        canvas.drawPaint(paint);
        
        // The centre and angle are fields on the shared motion blur, so they are reset here rather
        // than assumed from an earlier call.
        effects.motionBlur.centerX = 0.5f;
        effects.motionBlur.centerY = 0.5f;
        effects.motionBlur.angle = 0f;
        Bitmap blur1 = effects.motionBlur.blur(dst);
        
        effects.motionBlur.angle = (float) (Math.PI / 2);
        Bitmap blur2 = effects.motionBlur.motionBlur(blur1, true);
        
        // Multiply the blurred result back over the screened image
        shader = effects.pool.getShader(blur2);
        paint.setShader(shader);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(ImageEffects.multiplyMode);
        canvas.drawPaint(paint);
        
        // blur2 is returned to the pool once drawn; dst is the only bitmap handed back.
        effects.pool.recycleBitmap(blur2);
        
        return dst;
    }
}
