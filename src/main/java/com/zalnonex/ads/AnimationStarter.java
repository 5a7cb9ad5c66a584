/*
 * Runnable posted by IconAdUnit.playAnimation that starts the animation on the owner view only
 * when the task runs.
 */
package com.zalnonex.ads;

import android.view.animation.Animation;

final class AnimationStarter implements Runnable {
	final IconAdUnit owner;
	final Animation anim;

	AnimationStarter(IconAdUnit owner, Animation anim) {
		this.owner = owner;
		this.anim = anim;
	}

	@Override
	public final void run() {
		// Only animate while the view is shown.
		if (owner.isShown()) {
			owner.startAnimation(anim);
		}
	}
}
