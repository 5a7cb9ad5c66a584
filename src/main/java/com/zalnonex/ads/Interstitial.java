/*
 * Base interstitial whose state and flags InterstitialManager and the load listener drive.
 */
package com.zalnonex.ads;

public abstract class Interstitial {

	InterstitialState state = InterstitialState.LOADING;
	// Indicates whether we should call show immediately after loading.
	boolean autoShow;

	protected abstract void show();

	Runnable closeListener;

	final void showWithListener(Runnable closeListener) {
		this.closeListener = closeListener;
		show();
		state = InterstitialState.SHOWN;
	}

	/**
	 * With autoShow the ad displays on load and keeps the SHOWN state the manager set; otherwise
	 * it becomes READY.
	 */
	protected final void onLoaded() {
		if (autoShow) {
			show();
		} else {
			state = InterstitialState.READY;
		}
	}
}
