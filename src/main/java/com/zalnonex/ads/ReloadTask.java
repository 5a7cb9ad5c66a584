/*
 * Runnable registered by AppPromotions that re-parses its promotion settings when run.
 */
package com.zalnonex.ads;

final class ReloadTask implements Runnable {
	final AppPromotions owner;

	ReloadTask(AppPromotions owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.loadSettings();
	}
}
