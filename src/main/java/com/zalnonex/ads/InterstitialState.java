package com.zalnonex.ads;

/**
 * Lifecycle of an Interstitial, as checked by InterstitialManager.
 */
enum InterstitialState {
	// The data is loading, show hasn't been called.
	LOADING,

	// The data has loaded successfully, show hasn't been called.
	READY,

	// The data has failed to load. In this case you should try to create
	// a new one.
	ERROR,

	// Show has been requested for the data. In this state, you should not call show again.
	SHOWN,
}
