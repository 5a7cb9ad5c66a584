package com.appspot.swisscodemonkeys.effects;

import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.Timer;

/**
 * A timer based animator that can be configured with a custom
 * {@link Interpolator}. Sub classes must provide their own
 * {@link #applyFraction(float)} method.
 */
public abstract class TimedAnimator {
    protected static final String TAG = TimedAnimator.class.getSimpleName();
    /**
     * The duration of the animation to run.
     */
    public long duration;

    /**
     * The interpolator to use for calculating the intermediate values.
     */
    public Interpolator interpolator;

    /**
     * If non-null, this listener will be notified when animation frames have
     * been calculated.
     */
    public AnimationListener listener;

    /**
     * The time in ms between frames.
     */
    private long frameDelay = 20;

    private AnimationMode mode = AnimationMode.SINGLE;
    /**
     * Tracks whether the animation was finished.
     */
    protected boolean finished;
    /**
     * The last interpolated value passed to applyFraction.
     */
    private float value;
    /**
     * End of the current cycle in AnimationUtils milliseconds; each loop moves it forward by one
     * duration.
     */
    private long endTime;
    /**
     * The animation timer.
     */
    private Timer timer;
    /**
     * The number of loops since the animator started.
     */
    private int loopCount = 0;
    /**
     * Created on the constructing thread, so that thread needs a Looper and receives all listener
     * updates.
     */
    private Handler handler = new Handler();

    /**
     * Called whenever the value has been updated and should be applied.
     */
    protected abstract void applyFraction(float fraction);

    /**
     * Called whenever the animator has been updated.
     */
    private synchronized void notifyListener() {
        // One notifier is posted per tick, so the listener runs on the handler's thread, not the
        // timer thread.
        if (listener != null)
            handler.post(new ListenerNotifier(this));
    }

    private synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            // finished is set here only when a running timer is cancelled.
            finished = true;
        }
    }

    private synchronized void updateValue() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        // Past the end, SINGLE jumps straight to 1 without the interpolator; looping modes start
        // the next cycle.
        if (now > endTime) {
            switch (mode) {
                case SINGLE:
                    value = 1.0f;
                    finished = true;
                    return;
                case LOOP:
                case LOOP_TO_AND_FRO:
                    endTime += duration;
                    ++loopCount;
                    break;
            }
        }
        // Fraction of the cycle elapsed: duration 1000 with 250 ms left gives 0.75.
        float v = 1 - (float) (endTime - now) / duration;
        // Odd cycles run backwards, so 0.75 becomes 0.25.
        if (mode == AnimationMode.LOOP_TO_AND_FRO && loopCount % 2 == 1) {
            v = 1 - v;
        }
        // interpolator must be set before start.
        value = interpolator.getInterpolation(v);
    }

    /**
     * Starts the timer.
     */
    public synchronized final void start() {
        // Cancels any running timer first, so only one timer ticks at a time.
        stopTimer();
        finished = false;
        loopCount = 0;
        endTime = AnimationUtils.currentAnimationTimeMillis() + duration;
        timer = new Timer();
        // First tick runs at once, then every frameDelay ms on the timer thread.
        timer.schedule(new AnimationTickTask(this), 0, frameDelay);
    }

    protected synchronized final void tick() {
        updateValue();
        applyFraction(value);
        // The final value is applied before the timer stops.
        if (finished) {
            // Stop the timer and remember we're finished.
            stopTimer();
        }
        // Notified after stopping, so the final update reports complete.
        notifyListener();
    }
}
