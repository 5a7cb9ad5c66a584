/*
 * Adapts a callback that expects an ImageResult: it passes the result's bitmap to the delegate, or
 * null when the result itself is null.
 */
package com.appspot.swisscodemonkeys.image;

import android.graphics.Bitmap;

import common.Callback;

final class BitmapCallback implements Callback {
  final Callback delegate;

  BitmapCallback(Callback delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onResult(Object value) {
    ImageResult imageResult = (ImageResult) value;
    Bitmap o = imageResult == null ? null : imageResult.bitmap;
    delegate.onResult(o);
  }
}
