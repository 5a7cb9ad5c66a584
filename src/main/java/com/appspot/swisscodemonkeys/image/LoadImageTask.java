/*
 * Runs ImageUtils.loadImage as a BackgroundTask. doInBackground returns the decoded Bitmap, or
 * null when decoding failed, and onPostExecute passes whatever value it receives to the callback
 * unchanged.
 */
package com.appspot.swisscodemonkeys.image;

import android.content.Context;
import android.net.Uri;

import common.BackgroundTask;
import common.Callback;

final class LoadImageTask extends BackgroundTask {
  final Context context;
  final Uri uri;
  final int maxSize;
  final Callback callback;

  LoadImageTask(Context context, Uri uri, int maxSize, Callback callback) {
    this.context = context;
    this.uri = uri;
    this.maxSize = maxSize;
    this.callback = callback;
  }

  @Override
  protected final Object doInBackground() {
    return ImageUtils.loadImage(context, uri, maxSize);
  }

  @Override
  protected final void onPostExecute(Object value) {
    callback.onResult(value);
  }
}
