package com.zalnonex.image.textoverlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import com.appspot.swisscodemonkeys.image.BitmapPool;

/**
 * Renders the text overlay model to bitmaps. 
 */
public final class TextOverlayRenderer {
  /** Provides canvases for bitmaps. */
  private final BitmapPool canvasFactory = BitmapPool.getInstance();
  /** Source bitmap rectangle. */
  private final Rect sourceRect = new Rect();
  /** Target bitmap rectangle. */
  private final Rect targetRect = new Rect();
  /** Text bounding box. */
  final Rect boundsRect = new Rect();
  /** Text bounding box in target coordinates. */
  private final RectF targetRectF = new RectF();
  
  /** Used for drawing bitmaps. */
  private final Paint bitmapPaint = new Paint();
  /** Used for clearing the bitmap. */
  private final Paint clearPaint = new Paint();
  /** Used for filling in the text. */
  private final TextPaint fillTextPaint = new TextPaint();
  /** Used for outlining the text. */
  private final TextPaint strokeTextPaint = new TextPaint();
  /** Temporary path. */
  private final Path textPath = new Path();
  /** Text overlay model. */
  final TextOverlayRenderModel model;
  /** Sink where the rendered bitmap is delivered. */
  private final ImageTarget sink;
  /** Defines the maximum width for rendering. */  
  int maxWidth;
  /** Defines the maximum height for rendering. */
  int maxHeight;
  /** Model to target scaling factor. */
  float scale = 1;
  /** Offset from the touch point to the text position while the text is dragged, else null. */
  PointF dragOffset;

  /**
   * Creates a renderer for the given model, delivering to the given sink.
   * 
   * @param model model
   * @param sink sink 
   */
  public TextOverlayRenderer(TextOverlayRenderModel model, ImageTarget sink) {
    // Each renderer keeps its own paints, rects and path and reuses them on every render.
    this.model = model;
    this.sink = sink;
    // Filtering smooths the source bitmap when it is scaled down into the target.
    bitmapPaint.setFilterBitmap(true);
    // With CLEAR, drawPaint and drawRect erase pixels to transparent instead of painting.
    clearPaint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
    fillTextPaint.setAntiAlias(true);
    strokeTextPaint.setAntiAlias(true);
    // The stroke paint draws the outline of the glyph path, and the fill paint is drawn over it
    // afterwards.
    strokeTextPaint.setStyle(Style.STROKE);
  }
  
  /**
   * Updates the text bounds, in model and in target coordinates, for a text
   * block of the given width at the model position.
   */
  private void updateTextBounds(float maxWidth) {
    PointF origin = model.getPosition();
    // The stroke reaches beyond the glyphs, and the extra pixel absorbs the int truncation below.
    // A stroke width of 4 gives a padding of 5.
    float padding = 1 + strokeTextPaint.getStrokeWidth();
    float xOffset = 0;
    // The origin is the left edge, the center or the right edge of the widest line. For a width of
    // 100 with CENTER, the offset is 50, so the bounds run from x-55 to x+55 with a padding of 5.
    if (strokeTextPaint.getTextAlign() == Align.CENTER) {
      xOffset = maxWidth / 2;
    } else if (strokeTextPaint.getTextAlign() == Align.RIGHT) {
      xOffset = maxWidth;
    }
    boundsRect.left = (int) (origin.x - xOffset - padding);
    boundsRect.right = (int) (origin.x + maxWidth - xOffset + padding);
    boundsRect.top = (int) (origin.y + strokeTextPaint.ascent() - padding);
    // The lines are stacked one line height apart, so the bottom is the descent of the last line.
    boundsRect.bottom = (int) (origin.y + strokeTextPaint.descent() + getLineHeight() * (model.getLines().length - 1) + padding);
    // boundsRect is in source bitmap coordinates. targetRectF is the same area scaled into target
    // coordinates.
    targetRectF.left = boundsRect.left * scale;
    targetRectF.right = boundsRect.right * scale;
    targetRectF.top = boundsRect.top * scale;
    targetRectF.bottom = boundsRect.bottom * scale;
  }

  /**
   * Sets the text size, and updates the paints as necessary.
   */
  private void applyTextSize(float size) {
    fillTextPaint.setTextSize(size);
    strokeTextPaint.setTextSize(size);
    // The outline width scales with the text size, so the outline keeps its proportion at any
    // size.
    strokeTextPaint.setStrokeWidth(model.getStrokeWidthFactor() * size);
  }
  
  /**
   * Returns the height of a single line of text.
   */
  final float getLineHeight() {
    // This uses the current text size, so the value changes after each applyTextSize.
    return strokeTextPaint.descent() - strokeTextPaint.ascent();
  }

  /**
   * Draws the text on the canvas. First shrinks and moves the text so that
   * it fits into the source bitmap.
   */
  public final void draw(Canvas canvas, float scale) {
    fillTextPaint.setColor(model.getFillColor());
    fillTextPaint.setTextAlign(model.getAlignment());
    fillTextPaint.setTypeface(model.getTypeface());
    strokeTextPaint.setColor(model.getStrokeColor());
    strokeTextPaint.setTextAlign(model.getAlignment());
    strokeTextPaint.setTypeface(model.getTypeface());
    
    // The loop shrinks the text until its bounds fit the source bitmap. Once the minimum size is
    // reached, it makes one more pass, which only remeasures at the final size.
    boolean fit = true;
    applyTextSize(model.getTextSize());    
    float maxTextWidth = 0;
    Bitmap sourceBitmap;
    while (true) {
      sourceBitmap = model.getSourceBitmap();
      maxTextWidth = 0;
      for (String line : model.getLines()) {
        float lineWidth = strokeTextPaint.measureText(line);
        maxTextWidth = Math.max(maxTextWidth, lineWidth);
      }
      updateTextBounds(maxTextWidth);
      if (!fit) {
        break;
      }
      float textWidth = boundsRect.right - boundsRect.left;
      float textHeight = boundsRect.bottom - boundsRect.top;
      // Example: text bounds 1000 wide on a 500 wide bitmap give 0.5, so a size of 40 becomes 20.
      float textScale = Math.min(sourceBitmap.getWidth() / textWidth, sourceBitmap.getHeight() / textHeight);
      if (textScale < 1) {
        int textSize = (int) (textScale * model.getTextSize());
        model.setTextSize(Math.max(model.getMinTextSize(), textSize));
        applyTextSize(textSize);
        // At the minimum size, shrinking stops even if the text still does not fit.
        fit = textSize > model.getMinTextSize();
      } else {
        break;
      }
    }
    PointF origin = model.getPosition();
    
    // Right is checked before left, so for text wider than the bitmap the left edge wins. Bottom
    // before top does the same for the top edge. Each shift recomputes the bounds so the next
    // check sees the new position.
    if (boundsRect.right > sourceBitmap.getWidth()) {
      origin.x -= boundsRect.right - sourceBitmap.getWidth();
      updateTextBounds(maxTextWidth);
    }
    if (boundsRect.left < 0) {
      origin.x -= boundsRect.left;
      updateTextBounds(maxTextWidth);
    }
    if (boundsRect.bottom > sourceBitmap.getHeight()) {
      origin.y -= boundsRect.bottom - sourceBitmap.getHeight();
      updateTextBounds(maxTextWidth);
    }
    if (boundsRect.top < 0) {
      origin.y -= boundsRect.top;
      updateTextBounds(maxTextWidth);
    }

    // The bounds above stay in source coordinates. Only the drawing is scaled to the target, and
    // the line height is taken after rescaling.
    applyTextSize(model.getTextSize() * scale);
    float textOriginX = model.getPosition().x * scale;
    float textOriginY = model.getPosition().y * scale;
    
    float yOffset = 0;
    float lineHeight = getLineHeight();
    for (String line : model.getLines()) {
      textPath.reset();
      // The text becomes a path, is stroked and then filled, so the fill covers the inner half of
      // the outline.
      fillTextPaint.getTextPath(line, 0, line.length(), textOriginX, textOriginY + yOffset, textPath);
      canvas.drawPath(textPath, strokeTextPaint);
      canvas.drawPath(textPath, fillTextPaint);
      yOffset += lineHeight;
    }
  }
  
  /**
   * Render the bitmap. Copies the source into the target bitmap, scaled
   * to fit the maximum size, draws the text on it, and then delivers the
   * result to the sink, with the text area if model.isClipped().
   */
  public final void render(boolean forceFullRedraw) {
    Bitmap sourceBitmap = model.getSourceBitmap();
    // Nothing renders until there is a source and the maximum size is known.
    if (sourceBitmap == null || maxWidth == 0 || maxHeight == 0) {
      return;
    }
    int sourceWidth = model.getSourceBitmap().getWidth();
    int sourceHeight = model.getSourceBitmap().getHeight();
    // Never upscales. A 2000x1000 source with a maximum of 800x800 gives min(1, 0.4, 0.8) = 0.4,
    // so the target is 800x400.
    scale = Math.min(1, Math.min((float) maxWidth / sourceWidth, (float) maxHeight / sourceHeight));
    sourceRect.right = sourceBitmap.getWidth();
    sourceRect.bottom = sourceBitmap.getHeight();
    targetRect.right = Math.round(sourceBitmap.getWidth() * scale);
    targetRect.bottom = Math.round(sourceBitmap.getHeight() * scale);
    Bitmap target = model.getTargetBitmap();
    // A new bitmap has none of the previous frame's content, so it needs a full redraw.
    if (target == null || target.getWidth() != targetRect.right || target.getHeight() != targetRect.bottom) {
      target = model.createBitmap(targetRect.right, targetRect.bottom);
      forceFullRedraw = true;
    }
    Canvas canvas = canvasFactory.getCanvas(target);
    // The partial path uses boundsRect and targetRectF from the previous draw, which is the old
    // text area. draw below recomputes them afterwards, so this order matters.
    if (forceFullRedraw) {
      // Clear the whole bitmap.
      canvas.drawPaint(clearPaint);
      // Copy the source bitmap into the target.
      canvas.drawBitmap(sourceBitmap, sourceRect, targetRect, bitmapPaint);
    } else {
      // Clear the old text area in target coordinates and restore the source there.
      canvas.drawRect(targetRectF, clearPaint);
      canvas.drawBitmap(sourceBitmap, boundsRect, targetRectF, bitmapPaint);
    }
    draw(canvas, scale);
    // The clip is the text area computed by this draw.
    sink.setImage(target, model.isClipped() ? targetRectF : null);
  }
}
