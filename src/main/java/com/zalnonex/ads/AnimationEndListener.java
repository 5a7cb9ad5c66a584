/*
 * Makes an icon animation loop: each time it ends, the owning IconAdUnit schedules the same
 * animation again; start and repeat events are ignored.
 */
package com.zalnonex.ads;

import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
	final IconAdUnit owner;
	final Animation anim;

	AnimationEndListener(IconAdUnit owner, Animation anim) {
		this.owner = owner;
		this.anim = anim;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		owner.playAnimation(anim);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
