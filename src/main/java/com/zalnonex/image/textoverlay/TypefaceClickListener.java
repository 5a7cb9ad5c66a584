/*
 * Opens the typeface dialog on click; the chosen font comes back to the fragment as a broadcast.
 */
package com.zalnonex.image.textoverlay;

import android.view.View;

final class TypefaceClickListener implements View.OnClickListener {

  final TextOverlayFragment fragment;

  TypefaceClickListener(TextOverlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    TypefaceDialog.show(fragment.getActivity());
  }
}
