/*
 * A mutable holder of overlay style values; the two bold typefaces are created once so save and
 * restore can match them by equality.
 */
package com.zalnonex.image.textoverlay;

import android.graphics.Paint;
import android.graphics.Typeface;

public final class TextStyle {

  static final Typeface BOLD_SANS_SERIF = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
  static final Typeface BOLD_SERIF = Typeface.create(Typeface.SERIF, Typeface.BOLD);

  public Paint.Align align;
  public Typeface typeface;
  public int fillColor;
  public int borderColor;
  public float strokeWidth;
}
