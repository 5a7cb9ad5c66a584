/*
 * Mirrors each edit of the text field into the overlay model and re-renders; only afterTextChanged
 * does any work.
 */
package com.zalnonex.image.textoverlay;

import android.text.Editable;
import android.text.TextWatcher;

final class TextChangeWatcher implements TextWatcher {

  final TextOverlayFragment fragment;

  TextChangeWatcher(TextOverlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void afterTextChanged(Editable s) {
    TextOverlayModel model = fragment.overlay;
    String text = s.toString();
    model.text = null == text ? "" : text;
    // String.split drops trailing empty strings, so "a\nb\n" yields two lines, while an empty text
    // still yields one empty line.
    model.lines = model.text.split("\n");
    fragment.controller.render(false);
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
