/*
 * Immutable bundle of a decoded bitmap, its source string (which may be null) and the intent it
 * came from.
 */
package com.appspot.swisscodemonkeys.image;

import android.content.Intent;
import android.graphics.Bitmap;

public final class ImageResult {
  public final Intent intent;
  public final Bitmap bitmap;
  public final String source;

  public ImageResult(Bitmap bitmap, String source, Intent intent) {
    this.intent = intent;
    this.bitmap = bitmap;
    this.source = source;
  }
}
