/*
 * Adapts EffectsFragment.getLockDrawable to EffectDrawableProvider, so the effect list can ask for
 * a drawable per effect through the fragment this provider was built with.
 */
package com.zalnonex.photofx.fragment;

import android.graphics.drawable.Drawable;

import com.appspot.swisscodemonkeys.effects.EffectDrawableProvider;
import com.appspot.swisscodemonkeys.image.effects.Effect;

/**
 * Puts the lock icon over the items of locked effects.
 */
final class LockIconProvider implements EffectDrawableProvider {

	final EffectsFragment fragment;

	LockIconProvider(EffectsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Drawable getDrawable(Effect effect) {
		return EffectsFragment.getLockDrawable(this.fragment, effect);
	}
}
