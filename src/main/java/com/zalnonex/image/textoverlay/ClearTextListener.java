/*
 * Empties the text field on click; the text watcher then resets the overlay text and lines and
 * re-renders.
 */
package com.zalnonex.image.textoverlay;

import android.view.View;

final class ClearTextListener implements View.OnClickListener {

  final TextOverlayFragment fragment;

  ClearTextListener(TextOverlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.textInput.setText(null);
  }
}
