/*
 * Asks the user to confirm exiting with a yes/no message. show() attaches a fresh instance to the
 * activity's support fragment manager, and the yes button hands the fragment to
 * ConfirmExitListener.
 */
package com.zalnonex.photofx.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.zalnonex.R;

/**
 * Confirmation dialog for exiting the application.
 */
public class ConfirmExitDialog extends DialogFragment {

	/**
	 * The class name doubles as the fragment tag.
	 */
	public static final String TAG = ConfirmExitDialog.class.getName();

	public static void show(FragmentActivity fa) {
		ConfirmExitDialog dialog = new ConfirmExitDialog();
		dialog.show(fa.getSupportFragmentManager(), TAG);
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// Build the dialog.
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
		b.setMessage(R.string.confirm_exit);
		b.setPositiveButton(android.R.string.yes, new ConfirmExitListener(this));
		b.setNegativeButton(android.R.string.no, null);
		// Return the dialog.
		Dialog dialog = b.create();
		// Touches outside the dialog do not dismiss it; the null listener on the no button means
		// that button only closes the dialog.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
