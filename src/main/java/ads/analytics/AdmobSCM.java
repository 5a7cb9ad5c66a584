/*
 * Serves a banner for the mobile ads SDK's custom-event mediation. requestBannerAd reads the
 * server parameter as a JSON provider config, builds an AdProvider from it and hands the loading
 * to an AdLoadTask, which gets the listener.
 */
package ads.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import org.json.JSONException;
import org.json.JSONObject;

/** AdMob custom event that serves an SCM ad: the server parameter is the provider config. */
public final class AdmobSCM implements CustomEventBanner {

	@Override
	public final void requestBannerAd(Context context, CustomEventBannerListener listener,
			String serverParameter, AdSize size, MediationAdRequest request, Bundle extras) {
		AdProvider adapter;
		try {
			adapter = AdProvider.create(context, new JSONObject(serverParameter));
		} catch (JSONException e) {
			e.printStackTrace();
			// A parameter that is not valid JSON, or a config that create rejects with
			// JSONException, ends the request with the internal error code, and no task starts.
			listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
			return;
		}
		new AdLoadTask(this, listener, adapter, context).execute();
	}
}
