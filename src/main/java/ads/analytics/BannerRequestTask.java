/*
 * Runnable that CustomEventAdapter posts to its handler; it asks a CustomEventBanner for a
 * standard banner and shares a latch and a one-slot result array with the thread waiting in load.
 */
package ads.analytics;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;

import java.util.concurrent.CountDownLatch;

final class BannerRequestTask implements Runnable {
	final CustomEventAdapter adapter;
	final CustomEventBanner banner;
	final Context context;
	final CountDownLatch latch;
	final AdViewCallback[] results;

	BannerRequestTask(CustomEventAdapter adapter, CustomEventBanner banner, Context context,
			CountDownLatch lock, AdViewCallback[] callbackholder) {
		
		this.adapter = adapter;
		this.banner = banner;
		this.context = context;
		this.latch = lock;
		this.results = callbackholder;
	}

	@Override
	public final void run() {
		// adapter.extra is the server parameter; the BannerListener fills results and releases the
		// latch.
		banner.requestBannerAd(
				context,
				new BannerListener(this),
				adapter.extra,
				AdSize.BANNER,
				null,
				null);
	}
}
