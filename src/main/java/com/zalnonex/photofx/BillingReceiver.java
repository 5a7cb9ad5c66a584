/*
 * Reacts to a broadcast by starting the effect unlock purchase on the editor when its billing
 * helper is ready. Otherwise it shows a billing-unavailable toast and opens the unlock manager's
 * incentive as a fallback.
 */
package com.zalnonex.photofx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zalnonex.R;

/**
 * Triggers an attempt at purchasing in-app billing.
 */
final class BillingReceiver extends BroadcastReceiver {

	final EditorActivity activity;
	
	BillingReceiver(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (this.activity.billingHelper.isReady()) {
			this.activity.unlockEffects();
		} else {
			// Display toast.
			Toast.makeText(this.activity, R.string.billing_unavailable,
					Toast.LENGTH_SHORT).show();
			// Open incentive instead.
			UnlockManager manager = UnlockManager.getInstance(this.activity);
			manager.openIncentive(this.activity);
		}
	}
}
