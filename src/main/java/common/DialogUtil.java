package common;

import android.app.Dialog;

public final class DialogUtil {
    private DialogUtil() {
    }

    /** Dismisses the dialog if it is showing; a dialog whose window is gone is ignored. */
    public static void dismiss(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // the window of the dialog is already gone
        }
    }
}
