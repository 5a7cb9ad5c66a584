package com.zalnonex.photofx.fragment;

import android.content.DialogInterface;

/**
 * Leaves the activity once the user confirmed the exit.
 */
final class ConfirmExitListener implements DialogInterface.OnClickListener {

	final ConfirmExitDialog dialog;

	ConfirmExitListener(ConfirmExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface d, int which) {
		this.dialog.getActivity().finish();
	}
}
