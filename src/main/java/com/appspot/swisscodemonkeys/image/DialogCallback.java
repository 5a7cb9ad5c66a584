/*
 * Takes a loaded Bitmap or null and dismisses the progress dialog first, so the dialog closes on
 * both paths. A bitmap is wrapped into an ImageResult together with its source string and the
 * intent it came from. Null is passed on as null, followed by a short error toast.
 */
package com.appspot.swisscodemonkeys.image;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import common.ActivityHost;
import common.Callback;
import common.DialogUtil;

final class DialogCallback implements Callback {
  final ProgressDialog dialog;
  final Callback callback;
  final String source;
  final Intent intent;
  final ActivityHost host;

  DialogCallback(ProgressDialog dialog, Callback callback, String source, Intent intent, ActivityHost host) {
    this.dialog = dialog;
    this.callback = callback;
    this.source = source;
    this.intent = intent;
    this.host = host;
  }

  @Override
  public final void onResult(Object value) {
    Bitmap result = (Bitmap) value;
    DialogUtil.dismiss(dialog);
    if(result != null) {
      callback.onResult(new ImageResult(result, source, intent));
    } else {
      callback.onResult(null);
      Toast.makeText(host.getContext(), "Error loading image", Toast.LENGTH_SHORT).show();
    }
  }
}
