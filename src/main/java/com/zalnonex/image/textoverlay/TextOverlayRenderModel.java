package com.zalnonex.image.textoverlay;

import android.graphics.Bitmap;
import android.graphics.Paint.Align;
import android.graphics.PointF;
import android.graphics.Typeface;

/**
 * Model of the text overlay. Tracks the text contents, style and geometry.
 */
public interface TextOverlayRenderModel {

  public abstract void setTextSize(float textSize);
  /**
   * @return the source (background) image
   */
  public abstract Bitmap getSourceBitmap();

  /**
   * @return the target image
   */
  public abstract Bitmap getTargetBitmap();

  /**
   * Create a new bitmap. 
   */
  public abstract Bitmap createBitmap(int width, int height);
  
  /**
   * @return the position.
   */
  public abstract PointF getPosition();

  /**
   * @return the text alignment
   */
  public abstract Align getAlignment();
  
  /**
   * @return the text lines
   */
  public abstract String[] getLines();

  /**
   * @return whether the clip rect should be set for rendering
   */
  public abstract boolean isClipped();

  /**
   * @return the text size
   */
  public abstract float getTextSize();

  /**
   * @return the minimum text size
   */
  public abstract float getMinTextSize();

  /**
   * @return the typeface
   */
  public abstract Typeface getTypeface();

  /**
   * @return the fill color
   */
  public abstract int getFillColor();

  /**
   * @return the stroke color
   */
  public abstract int getStrokeColor();

  public abstract void setOffset(float x, float y);

  /**
   * Declared without public abstract, unlike the others; interface methods are implicitly both, so
   * it is no different.
   */
  float getStrokeWidthFactor();
}
