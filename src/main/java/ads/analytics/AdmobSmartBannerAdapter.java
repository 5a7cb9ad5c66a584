/*
 * Provider that hands out AdMob smart banner views; from its JSON config it keeps only the ad unit
 * id, which AdmobSmartBannerView reads when building the view.
 */
package ads.analytics;

import android.app.Activity;
import android.content.Context;

import common.AdRequestContext;

import org.json.JSONException;
import org.json.JSONObject;

final class AdmobSmartBannerAdapter extends AdProvider {
	String adUnitId;

	AdmobSmartBannerAdapter(Context context) {
		super(context);
	}
	
	@Override
	public final AdViewCallback load(Context locationContext, 
			AdRequestContext ctx, Runnable clickRunnable) {

		// Only an Activity context is accepted; any other context fails at once with
		// IllegalStateException.
		if (!(locationContext instanceof Activity)) {
			throw new IllegalStateException("not activity");
		}

		return new AdmobSmartBannerView(this, locationContext);
	}
	
	@Override
	protected final void configure(JSONObject config) throws JSONException {
		super.configure(config);
		adUnitId = config.optString("id", "");
	}
}
