/*
 * Routes a custom-event banner's result back to the waiting BannerRequestTask; success and failure
 * both release the latch, and the other callbacks are ignored.
 */
package ads.analytics;

import android.view.View;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

final class BannerListener implements CustomEventBannerListener {
	final BannerRequestTask task;

	BannerListener(BannerRequestTask task) {
		this.task = task;
	}

	@Override
	public final void onAdClicked() {
	}

	@Override
	public final void onAdClosed() {
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		task.latch.countDown();
	}

	@Override
	public final void onAdLeftApplication() {
	}

	@Override
	public final void onAdLoaded(View adView) {
		// Stored before countDown, so the thread waiting on the latch sees the result.
		task.results[0] = new StaticAdView(this, adView);
		task.latch.countDown();
	}

	@Override
	public final void onAdOpened() {
	}
}
