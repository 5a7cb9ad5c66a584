// Stand-in for Google Analytics' CampaignTrackingReceiver (replaces
// com.google.android.gms.analytics.CampaignTrackingReceiver): keeps the install referrer (campaign)
// of an INSTALL_REFERRER broadcast and logs it instead of handing it to the analytics service.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    /** The last campaign referrer received, or null. */
    public static volatile String campaign;

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            campaign = referrer;
            Log.i(GoogleAnalytics.TAG, "Install campaign " + referrer);
        }
    }
}
