/*
 * Forwards clicks on the apply button to the fragment's applyText, which draws the current text
 * into the image.
 */
package com.zalnonex.image.textoverlay;

import android.view.View;

final class ApplyClickListener implements View.OnClickListener {

  final TextOverlayFragment fragment;

  ApplyClickListener(TextOverlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.applyText();
  }
}
