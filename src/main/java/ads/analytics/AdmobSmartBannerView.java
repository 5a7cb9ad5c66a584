/*
 * Connects an AdMob AdView to SCMView's lifecycle callbacks: it builds a smart banner and starts
 * loading it, then pauses, resumes or destroys it as the host reports. Every callback ignores
 * views that are not an AdView.
 */
package ads.analytics;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Set;

final class AdmobSmartBannerView implements AdViewCallback {
	final AdmobSmartBannerAdapter admobAdapter;
	final Context locationContext;

	AdmobSmartBannerView(AdmobSmartBannerAdapter admobAdapter, Context locationContext) {
		this.admobAdapter = admobAdapter;
		this.locationContext = locationContext;
	}

	@Override
	public final void onViewRemoved(View v2) {
		if (v2 instanceof AdView)
			((AdView)v2).pause();
	}

	@Override
	public final void onViewShown(View v2) {
		if (v2 instanceof AdView)
			((AdView)v2).resume();
	}

	@Override
	public final void onViewHidden(View v2) {
		if (v2 instanceof AdView) {
			((AdView)v2).removeAllViews();
			((AdView)v2).destroy();
		}
	}

	@Override
	public final View createView() {
		AdView view = new AdView(locationContext);
		view.setAdUnitId(admobAdapter.adUnitId);
		view.setAdSize(AdSize.SMART_BANNER);

		KeywordsHolder provider = KeywordsHolder.getInstance();
		AdRequest.Builder request = new AdRequest.Builder();

		// Keywords come from the shared KeywordsHolder; when none were set (null) or the set is
		// empty, the request goes out without keywords.
		Set<String> keywords = provider.keywords.get();
		if (keywords != null && keywords.size() > 0) {
			for (String key : keywords)
				request.addKeyword(key);
		}

		// Loading starts here, before the view is returned to the caller.
		view.loadAd(request.build());
		return view;
	}
}
