/*
 * Opens the color picker seeded with the current fill color and tagged "Fill", so ActionReceiver
 * writes the picked color to the fill rather than the border.
 */
package com.zalnonex.image.textoverlay;

import android.view.View;

import colorpicker.ColorPickerDialogFragment;

final class FillColorClickListener implements View.OnClickListener {

  final TextOverlayFragment fragment;

  FillColorClickListener(TextOverlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    ColorPickerDialogFragment.show(
        fragment.getActivity(), fragment.overlay.style.fillColor, "Fill");
  }
}
