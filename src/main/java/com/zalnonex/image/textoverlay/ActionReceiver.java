/*
 * Applies results broadcast by the typeface dialog and the color picker to the fragment's overlay
 * model, then re-renders the preview. An intent with any other action is ignored.
 */
package com.zalnonex.image.textoverlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import colorpicker.ColorPickerDialogFragment;

final class ActionReceiver extends BroadcastReceiver {

  final TextOverlayFragment fragment;

  ActionReceiver(TextOverlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (TextUtils.equals(action, TypefaceDialog.ACTION_NEW_TYPEFACE)) {
      // An absent id reads as 0, which typefaceForId maps to plain sans-serif.
      int typefaceId = intent.getIntExtra("TypefaceId", 0);
      fragment.overlay.setTypeface(TypefaceDialog.typefaceForId(typefaceId));
      fragment.controller.render(false);
    } else if (TextUtils.equals(action, ColorPickerDialogFragment.ACTION_COLOR_PICKED)) {
      int color = intent.getIntExtra("Color", 0);
      String name = intent.getStringExtra("ColorName");
      // The name is the tag the color buttons passed to the picker; any other name changes nothing
      // but still re-renders.
      if (TextUtils.equals(name, "Fill")) {
        fragment.overlay.style.fillColor = color;
      } else if (TextUtils.equals(name, "Border")) {
        fragment.overlay.style.borderColor = color;
      }
      fragment.controller.render(false);
    }
  }
}
