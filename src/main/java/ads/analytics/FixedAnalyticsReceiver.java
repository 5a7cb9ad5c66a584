/*
 * Broadcast receiver that rewrites a referrer without UTM fields into UTM form, then passes the
 * intent on to the analytics campaign receiver.
 */
package ads.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class FixedAnalyticsReceiver extends BroadcastReceiver {

	private final CampaignTrackingReceiver campaignReceiver;

	public FixedAnalyticsReceiver() {
		campaignReceiver = new CampaignTrackingReceiver();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String referrer = intent.getStringExtra("referrer");
		// A null referrer, or one already containing "utm_", passes through unchanged; otherwise
		// "abc" becomes "utm_source=other&utm_medium=abc&utm_campaign=abc".
		if (referrer != null && !referrer.contains("utm_")) {
			Intent modified = new Intent(intent);
			modified.putExtra(
					"referrer", 
					"utm_source=other"
							+ "&utm_medium=" + referrer
							+ "&utm_campaign=" + referrer);

			intent = modified;
		}

		campaignReceiver.onReceive(context, intent);
	}
}
