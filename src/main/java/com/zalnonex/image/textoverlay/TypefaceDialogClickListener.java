/*
 * Relays a click in a dialog to the TypefaceDialog, passing on the clicked item's position or
 * button code unchanged.
 */
package com.zalnonex.image.textoverlay;

import android.content.DialogInterface;

final class TypefaceDialogClickListener implements DialogInterface.OnClickListener {
    final TypefaceDialog dialog;

    TypefaceDialogClickListener(TypefaceDialog dialog) {
      this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface d, int n) {
      dialog.sendTypeface(n);
    }
  }
