/*
 * Holds a log tag and two private flags, recycleEnabled and filterEnabled, both starting true.
 */
package com.appspot.swisscodemonkeys.image;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.DONUT)
public class ImageDefaults {
  private static final String TAG = ImageDefaults.class.getSimpleName();
  private boolean recycleEnabled = true;
  private boolean filterEnabled = true;
}
