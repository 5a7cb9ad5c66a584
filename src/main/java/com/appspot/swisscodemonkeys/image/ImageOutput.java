/*
 * Pairs an open output stream with the Uri it writes to.
 */
package com.appspot.swisscodemonkeys.image;

import android.net.Uri;

import java.io.OutputStream;

public final class ImageOutput {
  public OutputStream stream;
  public Uri uri;
}
