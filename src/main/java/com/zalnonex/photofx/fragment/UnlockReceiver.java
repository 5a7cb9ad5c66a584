/*
 * Any broadcast it is registered for makes the fragment's effects adapter report a data change, so
 * the list asks for its items again; the intent's contents are ignored.
 */
package com.zalnonex.photofx.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Redraws the effect list when an effect was unlocked.
 */
final class UnlockReceiver extends BroadcastReceiver {

	final EffectsFragment fragment;

	UnlockReceiver(EffectsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		this.fragment.effectsAdapter.notifyDataSetChanged();
	}
}
