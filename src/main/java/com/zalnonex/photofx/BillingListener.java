package com.zalnonex.photofx;

import android.widget.Toast;

import com.appbrain.a.m;
import com.appbrain.a.n;
import com.zalnonex.R;
import com.zalnonex.billing.PurchaseListener;

import ads.analytics.SCMAnalytics;

/**
 * Handles the result of talking to the billing server.
 */
final class BillingListener implements PurchaseListener {
	
	final EditorActivity activity;

	BillingListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSetupFinished() {
		// Track if billing is available or not.
		SCMAnalytics.trackEvent("billingv3", "supported",
				String.valueOf(this.activity.billingHelper.isReady()), 1L);
	}

	@Override
	public final void onInventoryLoaded(m inventory) {
		// Only the presence of "effects1" in the inventory decides the unlock; a missing entry
		// passes false, which relocks it.
		n item = (n) inventory.b.get("effects1");
		boolean purchased = item != null;
		UnlockManager unlockManager = UnlockManager.getInstance(this.activity);
		unlockManager.setInternalSetting(purchased);
		// Ads are refreshed after every change to the unlock state so they match it.
		this.activity.updateAdVisibility();
	}

	@Override
	public final void onPurchased(n item) {
		if (item.d.equals("effects1")) {
			// Tell the user that the purchase went through.
			Toast.makeText(this.activity, R.string.purchase_success,
					Toast.LENGTH_SHORT).show();
			UnlockManager unlockManager = UnlockManager
					.getInstance(this.activity);
			unlockManager.setInternalSetting(true);
			this.activity.updateAdVisibility();
		}
		com.appbrain.f.b();
		appbrain.internal.l.a().a("purchase", 100);
		// This runs for every purchase, not just "effects1", so each one is tracked.
		SCMAnalytics.trackEvent("billingv3", "state_" + item.d,
				String.valueOf(item.f), 1L);
	}

	@Override
	public final void onError(String error) {
		// Log error and inform the user that something is wrong.
		SCMAnalytics.trackEvent("billingv3", "failure", error, 1L);
		Toast.makeText(this.activity, R.string.purchase_failed,
				Toast.LENGTH_SHORT).show();
	}
}
