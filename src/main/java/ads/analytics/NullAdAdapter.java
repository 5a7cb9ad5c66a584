/*
 * Provider that never yields an ad: load always returns null and configure ignores its JSON.
 * SCMView falls back to it when loading config fails.
 */
package ads.analytics;

import android.content.Context;

import common.AdRequestContext;

import org.json.JSONObject;

public final class NullAdAdapter extends AdProvider {

	protected NullAdAdapter(Context context) {
		super(context);
	}

	@Override
	public final AdViewCallback load(Context locationContext, 
			AdRequestContext ctx, Runnable clickRunnable) {
		return null;
	}
	
	@Override
	protected final void configure(JSONObject config) {
		// null adapter cannot be configured
	}
}
