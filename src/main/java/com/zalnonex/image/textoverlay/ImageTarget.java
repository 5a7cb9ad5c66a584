package com.zalnonex.image.textoverlay;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * Sink for a rendered image.
 */
public interface ImageTarget {

  /**
   * Set the image.
   * 
   * @param target rendered image
   * @param paintBounds bounds of the text area, or null for no clipping
   */
  public abstract void setImage(Bitmap target, RectF paintBounds);
}
