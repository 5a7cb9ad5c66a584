/*
 * Draws two captions onto a new ARGB_8888 bitmap holding the image, and in outlined mode makes the
 * canvas taller to add solid bands for them. The bottomText layout is drawn from the top edge in
 * four passes: a dark offset fill, a wide dark stroke, an outline stroke and a fill. The topText
 * layout goes in a band below the image when outlined, and over the image's lower edge otherwise.
 * The font is loaded from assets once and cached; if loading fails, the default typeface is used
 * and loading is tried again on the next call.
 */
package com.appspot.swisscodemonkeys.image.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextEffect extends EffectBase {
    final ImageEffects effects;

    private String topText = "";
    private int topColor = 0xffffffff;
    private float textSize = 36;

    private String bottomText = "";
    private int bottomColor = 0xffffffff;

    private boolean outlined = false;

    private int outlineColor = 0xff000000;

    private float outlineWidth = 4;

    private Typeface typeface;

    protected TextEffect(ImageEffects effects, String name) {
        super(effects, name);
        this.effects = effects;
    }
    
    @Override
    public final Bitmap process(Bitmap input) {
        TextPaint textPaint = new TextPaint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Sizes and offsets in this method are in dp scaled by the chain's density, so 36 becomes
        // 108 px at density 3.
        textPaint.setTextSize(textSize * effects.density);
        textPaint.setAntiAlias(true);

        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(effects.appContext.getAssets(), "fonts/Chunkfive.otf");
            } catch (Exception ex) {
                //   No font
            }
        }

        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        
        int topHeight = 0;
        StaticLayout topLayout = null;
        if (!TextUtils.isEmpty(topText)) {
            // Lines wrap at the image width. Because the paint is centre-aligned, each line is
            // drawn around x=0, which is why the canvas is later moved to the horizontal centre.
            topLayout = new StaticLayout(topText, textPaint, input.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, true);
            // topHeight adds a 4 dp gap, so at density 2 a 50 px layout gives 58.
            topHeight = topLayout.getHeight() + (int) (4 * effects.density);
        }
        
        StaticLayout bottomLayout = null;
        if (!TextUtils.isEmpty(bottomText)) {
            bottomLayout = new StaticLayout(bottomText, textPaint, input.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, true);
        }
        
        int height = input.getHeight();
        int y = 0;

        // Bands are added only in outlined mode; otherwise the output keeps the input height and
        // the captions sit on the image.
        if (outlined && topLayout != null) {
            height += topHeight;
        }

        if (outlined && bottomLayout != null) {
            // y is both the height of the bottomText band and the offset at which the image is
            // drawn, which puts that band above the image.
            y = bottomLayout.getHeight() + (int) (4 * effects.density);
            height += y;
        }
        
        int w = input.getWidth();
        // Height is the input height plus any bands. For example, a 400 px input with a 58 px band
        // below and a 40 px band above gives 498.
        Bitmap dst = imageCache.obtainBitmapWithConfig(w, height, Bitmap.Config.ARGB_8888);
        Canvas c = effects.canvasFor(dst);
        
        c.drawBitmap(input, 0, y, new Paint());
        Paint fillPaint = new Paint();
        // Both bands are filled with bottomColor.
        fillPaint.setColor(bottomColor);
        
        if (outlined && bottomLayout != null) {
            c.drawRect(0, 0, input.getWidth(), y, fillPaint);
        }
        
        if (outlined && topLayout != null) {
            // The band for topText starts right under the image and runs to the new bottom edge.
            c.drawRect(0, y + input.getHeight(), input.getWidth(), height, fillPaint);
        }
        
        // save and restore undo the translations, so the topText pass starts from an untranslated
        // canvas.
        c.save();
        
        if (bottomLayout != null) {
            c.translate(input.getWidth() / 2, 0);
            // First pass: a dark fill moved 2 dp right and up, with a soft shadow.
            textPaint.setShadowLayer(2, 2, 2, 0xff000000);
            
            c.translate(2 * effects.density, -2 * effects.density);
            textPaint.setColor(0xff111111);
            textPaint.setStyle(Paint.Style.FILL);
            bottomLayout.draw(c);

            // Second pass, back at the true position: a radius of 0 clears the shadow, and a dark
            // stroke 2 dp wider than the outline leaves a dark rim around it.
            textPaint.setShadowLayer(0, 2, 2, 0xff000000);
            c.translate(-2 * effects.density, 2 * effects.density);
            textPaint.setStrokeWidth((2 + outlineWidth) * effects.density);
            textPaint.setStyle(Paint.Style.STROKE);
            bottomLayout.draw(c);

            // Last two passes: a stroke in the outline colour, then a fill in topColor, which both
            // captions use as their fill.
            textPaint.setColor(outlineColor);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(outlineWidth * effects.density);
            bottomLayout.draw(c);
            
            textPaint.setColor(topColor);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setShadowLayer(0, 3, 3, 0xff000000);
            bottomLayout.draw(c);
        }
        c.restore();

        c.save();
        if (topLayout != null) {
            // When outlined, the caption goes in the band under the image. Otherwise it is raised
            // by topHeight from the image bottom, so its lines and the 4 dp gap stay inside the
            // image.
            if (outlined) {
                // Show right below image, inside white area.
                c.translate(input.getWidth() / 2, y + input.getHeight());
            } else {
                // Show on the image, at the bottom edge, offset inwards by a margin.
                c.translate(input.getWidth() / 2, input.getHeight() - topHeight);
            }
            
            // The outline stroke is drawn first so the fill drawn next covers the inner half of
            // it.
            textPaint.setColor(outlineColor);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(outlineWidth * effects.density);
            topLayout.draw(c);
            textPaint.setColor(topColor);
            textPaint.setStyle(Paint.Style.FILL);
            topLayout.draw(c);
        }
        c.restore();

        return dst;
    }
}
