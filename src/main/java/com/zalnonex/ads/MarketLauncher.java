/*
 * Click action for a promotion: opens its click URL with an ACTION_VIEW intent, shows a short
 * error toast if starting the activity throws, then runs onDone either way.
 */
package com.zalnonex.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class MarketLauncher implements Runnable {
	final PromoSettings settings;
	final PromoApp promo;
	final Context context;
	final Runnable onDone;

	MarketLauncher(PromoSettings settings, PromoApp promo, Context context,
			Runnable onDone) {
		this.settings = settings;
		this.promo = promo;
		this.context = context;
		this.onDone = onDone;
	}

	@Override
	public final void run() {
		String url = promo.clickUrl;
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			context.startActivity(i);
		} catch (Exception e) {
			Toast.makeText(context,
					"Sorry, there was an error starting the Android market.",
					Toast.LENGTH_SHORT).show();
		}
		// onDone is getPromotions' onClickWeb and may be null; IconAdUnit passes none.
		if (onDone != null) {
			onDone.run();
		}
	}
}
