/*
 * One stroke segment: a two-element start point, an end point, and its paint.
 */
package com.appspot.swisscodemonkeys.effects.app;

import android.graphics.Paint;

final class Stroke {

  public float[] start;

  public float[] end;

  public Paint paint;

  Stroke() {
    start = new float[2];
    end = new float[2];
  }
}
