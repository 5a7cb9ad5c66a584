/*
 * Shrinks the image onto a white canvas of the same size and casts a grey shadow down and to the
 * right of it. The margins are scaled from the offset parameter as a percentage of the width.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public final class DropShadowEffect extends EffectBase {

    private final FloatParameter offset = new FloatParameter("offset", 8.0f, 0.0f, 20.0f);
    
    protected DropShadowEffect(ImageEffects effects, String name) {
        super(effects, name);
        addParameter(offset);
    }

    @Override
    public Bitmap process(Bitmap src) {
        final int size = (int) (src.getWidth() * offset.value / 100f);
        
        Paint paint = effects.sharedPaint();
        Bitmap dst = effects.pool.copyBitmap(src);
        Canvas canvas = effects.canvasFor(dst);

        canvas.drawColor(Color.WHITE);

        // For example, width 500 and offset 8 give size 40, removeWidth 8 and shadowSize 24, so
        // blur radius 8 and shadow shift 16, and the image lands in (16, 16, 468, height - 32).
        final int removeWidth = size / 5;
        final int shadowSize = size - 2 * removeWidth;
        
        paint.setShadowLayer(shadowSize / 3, 2 * shadowSize / 3, 2 * shadowSize / 3, 0xff666666);
        
        Rect shadowDest = new Rect(2 * removeWidth, removeWidth * 2, src.getWidth() - removeWidth - shadowSize,
                src.getHeight() - removeWidth - shadowSize);
        canvas.drawRect(shadowDest, paint);
        // The shadow is cleared before the bitmap is drawn, so only the rectangle casts it, and
        // the picture then covers that rectangle.
        paint.clearShadowLayer();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(src, new Rect(0, 0, src.getWidth(), src.getHeight()), shadowDest, paint);

        return dst;
    }
}
