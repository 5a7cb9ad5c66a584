/*
 * Asks whether to spend an unlock credit on one effect, whose name travels in the fragment
 * arguments under "effect". The message shows the remaining credit count from UnlockManager. On
 * confirm, UnlockManager.unlock is called and, only when it returns true, a local ACTION_UNLOCKED
 * broadcast lets registered receivers refresh.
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
import com.zalnonex.photofx.UnlockManager;

/**
 * Asks whether to spend a credit on a locked effect; on yes unlocks it and broadcasts
 * {@link #ACTION_UNLOCKED}.
 */
public class UnlockEffectDialog extends DialogFragment {

    public static final String TAG = UnlockEffectDialog.class.getName();
    public static final String ACTION_UNLOCKED = TAG + ".ACTION_UNLOCKED";

    public static void show(FragmentActivity fa, String effectName) {
        Bundle bundle = new Bundle();
        // Keeping the name in the arguments rather than a field lets the framework restore it when
        // it recreates the dialog fragment.
        bundle.putString("effect", effectName);
        UnlockEffectDialog dialog = new UnlockEffectDialog();
        dialog.setArguments(bundle);
        dialog.show(fa.getSupportFragmentManager(), TAG);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final String effectName = getArguments().getString("effect");
        final UnlockManager unlockManager = UnlockManager.getInstance(getActivity());

        // Build the dialog.
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        // The count fills the format argument of the message and is read once, when the dialog is
        // built, so it does not change while the dialog is open.
        b.setMessage(getString(R.string.unlock_effect_message, unlockManager.getRemainingCredits(false)));
        b.setPositiveButton(R.string.unlock_effect_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A false result sends no broadcast, so no receiver redraws anything.
                if (unlockManager.unlock(effectName)) {
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                            new Intent(ACTION_UNLOCKED));
                }
            }
        });
        b.setNegativeButton(android.R.string.cancel, null);

        // Return the dialog.
        Dialog dialog = b.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
