/*
 * Looks up the effect at the tapped position in the fragment's adapter and asks UnlockManager
 * about its name. A locked effect gets the unlock dialog, and any other effect opens
 * ModifyEffectActivity for a result.
 */
package com.zalnonex.photofx.fragment;

import android.content.Intent;

import com.appspot.swisscodemonkeys.effects.view.ModifyEffectActivity;
import com.appspot.swisscodemonkeys.image.effects.Effect;
import com.zalnonex.photofx.UnlockManager;

import common.ListItemClickListener;

/**
 * Opens the modify screen for a tapped effect, or offers to unlock it.
 */
final class EffectClickListener implements ListItemClickListener {

	final EffectsFragment fragment;

	EffectClickListener(EffectsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(int position) {
		Effect effect = this.fragment.effectsAdapter.getEffectAt(position);
		if (UnlockManager.getInstance(this.fragment.getActivity()).isLocked(effect.getName())) {
			EffectsFragment.showUnlockDialog(this.fragment, effect.getName());
		} else {
			Intent intent = new Intent(this.fragment.getActivity(), ModifyEffectActivity.class);
			// The effect is identified to the next screen by its name, under the "effectId" extra.
			intent.putExtra("effectId", effect.getName());
			// The result comes back to the fragment's onActivityResult with request code 1.
			this.fragment.startActivityForResult(intent, 1);
		}
	}
}
