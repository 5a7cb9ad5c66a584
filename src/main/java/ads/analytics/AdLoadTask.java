/*
 * Runs an AdProvider's load as a BackgroundTask and reports the outcome to an AdMob custom-event
 * banner listener: the background step produces an AdViewCallback, and the post-execute step turns
 * it into a View or an error code.
 */
package ads.analytics;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import common.AdRequestContext;
import common.BackgroundTask;

final class AdLoadTask extends BackgroundTask {
	final AdProvider adapter;
	final AdmobSCM admob;
	final Context context;
	final CustomEventBannerListener listener;

	AdLoadTask(
			AdmobSCM admob,
			CustomEventBannerListener listener, 
			AdProvider adapter, 
			Context context) {
		
		this.admob = admob;
		this.listener = listener;
		this.adapter = adapter;
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground() {
		// The ClickRunnable lets the provider report clicks back to this task's listener.
		return adapter.load(
				context, 
				AdRequestContext.getInstance(context), 
				new ClickRunnable(this));
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		// The cast expects the provider to return an AdViewCallback or null; a null callback is
		// handled like a view that could not be built.
		AdViewCallback view = (AdViewCallback)result;
		try {
			View artifact = view != null ? view.createView() : null;
			if (artifact != null) {
				listener.onAdLoaded(artifact);
			} else {
				listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
			}
		} catch(Exception e) {
			listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
		}
	}
}
