/*
 * Click listener for IconAdUnit that runs the promotion's clickAction, a MarketLauncher for
 * AppPromotions entries.
 */
package com.zalnonex.ads;

import android.view.View;

final class PromoClickListener implements View.OnClickListener {
	final IconAdUnit owner;
	final PromoApp promo;

	PromoClickListener(IconAdUnit owner, PromoApp promo) {
		this.owner = owner;
		this.promo = promo;
	}

	@Override
	public final void onClick(View v) {
		promo.clickAction.run();
	}
}
