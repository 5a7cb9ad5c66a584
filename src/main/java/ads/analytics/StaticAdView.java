/*
 * Wraps a view that is already loaded: createView returns that same instance on every call, and
 * the lifecycle callbacks do nothing.
 */
package ads.analytics;

import android.view.View;

final class StaticAdView implements AdViewCallback {
	final BannerListener listener;
	final View view;

	StaticAdView(BannerListener listener, View adView) {
		this.listener = listener;
		this.view = adView;
	}

	@Override
	public final void onViewRemoved(View v2) {
	}

	@Override
	public final void onViewShown(View v2) {
	}

	@Override
	public final void onViewHidden(View v2) {
	}

	@Override
	public final View createView() {
		return view;
	}
}
