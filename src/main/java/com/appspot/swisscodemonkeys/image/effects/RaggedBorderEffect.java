/*
 * Places a shrunken copy of the image on white with a soft grey shadow to the lower right, sized
 * from the border parameter as a percentage of the width.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public final class RaggedBorderEffect extends EffectBase {

    final ImageEffects effects;
    private final FloatParameter borderParam = new FloatParameter("border", 8f, 0f, 20f);

    protected RaggedBorderEffect(ImageEffects effects, String key) {
        super(effects, key);
        this.effects = effects;
        addParameter(borderParam);
    }

    @Override
    public Bitmap process(Bitmap source) {
        int border = (int)(source.getWidth() * Float.valueOf(borderParam.value) / 100f);
        Paint paint = effects.sharedPaint();
        Bitmap dest = effects.pool.copyBitmap(source);
        Canvas c = effects.canvasFor(dest);
        c.drawColor(Color.WHITE);
        // For example, width 500 with border 8 gives border 40, smallBorder 8 and bigBorder 24, so
        // shadow radius 12 and offset 24, and the image fills (8, 8, 468, height - 32).
        int smallBorder = border / 5;
        int bigBorder = border - 2 * smallBorder;
        paint.setShadowLayer(bigBorder / 2, bigBorder, bigBorder, 0xFF888888);
        Rect dstRect = new Rect(smallBorder,
                                smallBorder,
                                source.getWidth() - smallBorder - bigBorder,
                                source.getHeight() - smallBorder - bigBorder);
        c.drawRect(dstRect, paint);
        // Cleared before the image is drawn, so only the rectangle casts a shadow, and the image
        // then covers that rectangle.
        paint.clearShadowLayer();

        Rect srcRect = new Rect(0, 0, source.getWidth(), source.getHeight());
        c.drawBitmap(source, srcRect, dstRect, paint);
        return dest;
    }

}
