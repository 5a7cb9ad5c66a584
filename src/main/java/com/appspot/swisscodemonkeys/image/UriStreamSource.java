/*
 * Opens the Uri through the context's ContentResolver, which accepts content, file and
 * android.resource Uris; a missing target shows up as FileNotFoundException.
 */
package com.appspot.swisscodemonkeys.image;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

final class UriStreamSource implements StreamSource {
  final Context context;
  final Uri uri;

  UriStreamSource(Context context, Uri uri) {
    this.context = context;
    this.uri = uri;
  }

  @Override
  public final InputStream open() throws FileNotFoundException {
    return context.getContentResolver().openInputStream(uri);
  }
}
