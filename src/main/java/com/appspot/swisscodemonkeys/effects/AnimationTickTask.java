package com.appspot.swisscodemonkeys.effects;

import java.util.TimerTask;

/**
 * A {@link TimerTask} that calls on to a {@link TimedAnimator} to perform an
 * animation tick.
 */
final class AnimationTickTask extends TimerTask {
    final TimedAnimator animator;

    AnimationTickTask(TimedAnimator animator) {
        super();
        this.animator = animator;
    }

    /**
     * Runs on the Timer's background thread, not the UI thread; the animator's tick synchronizes
     * on the animator itself.
     */
    @Override
    public final void run() {
        // Try to calculate a new value.
        animator.tick();
    }
}
