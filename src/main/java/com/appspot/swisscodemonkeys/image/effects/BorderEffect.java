/*
 * Draws a frame over a copy of the input. The frame is a white band whose thickness is a
 * percentage of the image width, with a one-pixel grey line on the outer edge. The parameter's
 * value is read afresh on each call to process.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class BorderEffect extends EffectBase {
    /**
     * Border thickness as a percent of the image width; process converts it to pixels on each
     * call.
     */
    private final FloatParameter borderWidth = new FloatParameter("border", 2, 0, 20);
    
    final ImageEffects effects;
    
    protected BorderEffect(ImageEffects effects, String name) {
        super(effects, name);
        this.effects = effects;
        
        addParameter(borderWidth);
    }
    
    @Override
    public final Bitmap process(Bitmap input) {
        // For example, width 500 at 2 gives 10 pixels; the cast truncates, so narrow images can
        // get 0.
        int borderWidthPixels = (int) (input.getWidth() * Float.valueOf(this.borderWidth.value) / 100f);

        ImageEffects effectsChain = effects;
        Bitmap dst = effectsChain.copyBitmap(input);
        Canvas c = effectsChain.canvasFor(dst);
        
        Paint paint = effectsChain.sharedPaint();
        paint.setColor(0xffffffff);
        // The stroke is centred on the bitmap edge, so only its inner half, borderWidthPixels
        // wide, lands inside the image.
        paint.setStrokeWidth(2 * borderWidthPixels);
        paint.setStyle(Paint.Style.STROKE);
        c.drawRect(0, 0, input.getWidth(), input.getHeight(), paint);

        paint.setStrokeWidth(1);
        paint.setColor(0xff888888);
        c.drawRect(0, 0, input.getWidth(), input.getHeight(), paint);

        return dst;
        
    }
}
