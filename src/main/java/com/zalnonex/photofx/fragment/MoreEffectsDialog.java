/*
 * Shows an alert offering to buy more effects. Buy sends a local ACTION_PURCHASE broadcast through
 * LocalBroadcastManager, so whichever receiver registered for that action handles the purchase,
 * and cancel only closes the dialog. show() attaches a new instance to the activity's support
 * fragment manager under TAG.
 */
package com.zalnonex.photofx.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.zalnonex.R;

/**
 * Offers to buy all effects; "buy" broadcasts {@link #ACTION_PURCHASE} to the editor.
 */
public class MoreEffectsDialog extends DialogFragment {

    public static final String TAG = MoreEffectsDialog.class.getName();
    /**
     * Built from the fully qualified class name, so the action string is distinct from any other
     * class's action.
     */
    public static final String ACTION_PURCHASE = TAG + ".ACTION_PURCHASE";

    public static void show(FragmentActivity fa) {
        MoreEffectsDialog dialog = new MoreEffectsDialog();
        dialog.show(fa.getSupportFragmentManager(), TAG);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Build the dialog.
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setMessage(R.string.more_effects_message);
        b.setPositiveButton(R.string.more_effects_buy, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                        new Intent(ACTION_PURCHASE));
            }
        });
        // A null listener means cancel does nothing beyond closing the dialog.
        b.setNegativeButton(android.R.string.cancel, null);

        // Return the dialog.
        Dialog dialog = b.create();
        // A tap outside no longer closes the dialog, so it ends only through a button or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
