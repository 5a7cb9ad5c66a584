package com.appspot.swisscodemonkeys.effects;

/**
 * A simple {@link Runnable} that notifies the {@link AnimationListener} of a
 * {@link TimedAnimator} when posted to a message queue.
 */
final class ListenerNotifier implements Runnable {
    final TimedAnimator animator;

    ListenerNotifier(TimedAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        // Runs on the handler's thread and reads finished at that moment, not when the frame was
        // posted.
        animator.listener.onAnimationUpdate(animator.finished);
    }
}
