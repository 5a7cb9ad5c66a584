/*
 * Holds the editable overlay state, namely text and its split lines, anchor position, text sizes,
 * style and source bitmap, and exposes it through the TextOverlayRenderModel interface. Fields are
 * package-private so the fragment and its helpers write them directly; the getters mostly read
 * through to the style object.
 */
package com.zalnonex.image.textoverlay;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.appspot.swisscodemonkeys.image.BitmapPool;

public final class TextOverlayModel implements TextOverlayRenderModel {

  /**
   * Set by the fragment on each bitmap change.
   */
  Bitmap sourceBitmap;
  private Bitmap cachedBitmap;
  PointF position;
  float minTextSize;
  public float textSize;
  final TextStyle style = new TextStyle();
  String text = "";
  /**
   * Kept in step with text by the text watcher; starts as one empty line to match the empty text.
   */
  String[] lines = new String[]{""};

  {
    style.align = Paint.Align.CENTER;
    style.fillColor = 0xFFFFFFFF;
    style.borderColor = 0xFF000000;
    // Stored as a factor and returned by getStrokeWidthFactor.
    style.strokeWidth = 0.08f;
    style.typeface = Typeface.DEFAULT;
  }

  @Override
  public final Bitmap createBitmap(int width, int height) {
    BitmapPool pool = BitmapPool.getInstance();
    // Returns the previous target to the pool before obtaining a new one, so at most one target is
    // held and a bitmap from an earlier call is back in the pool once this runs.
    if (null != cachedBitmap) {
      pool.recycleBitmap(cachedBitmap);
    }
    this.cachedBitmap = BitmapPool.getInstance().obtainBitmap(width, height);
    return cachedBitmap;
  }

  @Override
  public final Paint.Align getAlignment() {
    return style.align;
  }

  public final void setTypeface(Typeface typeface) {
    this.style.typeface = typeface;
  }

  @Override
  public final void setTextSize(float textSize) {
    this.textSize = textSize;
  }

  @Override
  public final void setOffset(float x, float y) {
    if (position == null) {
      position = new PointF();
    }
    position.x = x;
    position.y = y;
  }

  @Override
  public final int getStrokeColor() {
    return style.borderColor;
  }

  @Override
  public final float getStrokeWidthFactor() {
    return style.strokeWidth;
  }

  @Override
  public final String[] getLines() {
    return lines;
  }

  @Override
  public final float getMinTextSize() {
    return minTextSize;
  }

  @Override
  public final Bitmap getSourceBitmap() {
    return sourceBitmap;
  }

  @Override
  public final PointF getPosition() {
    // While unset, callers get a fresh zero point, so writes to it are not kept; only setOffset
    // creates the stored point.
    return position == null ? new PointF() : position;
  }

  @Override
  public final Bitmap getTargetBitmap() {
    return cachedBitmap;
  }

  @Override
  public final int getFillColor() {
    return style.fillColor;
  }

  @Override
  public final float getTextSize() {
    return textSize;
  }

  @Override
  public final Typeface getTypeface() {
    return style.typeface;
  }

  @Override
  public final boolean isClipped() {
    // True whenever the text is non-empty; pinch scaling checks it first.
    return text.length() > 0;
  }
}
