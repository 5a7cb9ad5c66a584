package com.appspot.swisscodemonkeys.effects;

/**
 * Specifies the mode of a {@link TimedAnimator} animation.
 */
public enum AnimationMode {
    /**
     * A single value animation.
     */
    SINGLE,

    /**
     * A looping animation.
     */
    LOOP,

    /**
     * A looping animation that flips between starting and ending values.
     */
    LOOP_TO_AND_FRO,
}
