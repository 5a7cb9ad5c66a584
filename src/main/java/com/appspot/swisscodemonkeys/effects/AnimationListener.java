package com.appspot.swisscodemonkeys.effects;

/**
 * An interface for animation listeners.
 */
public interface AnimationListener {

    /**
     * Notifies the listener of a change.
     * 
     * @param complete
     *            if <code>true</code>, the animation has finished.
     */
    void onAnimationUpdate(boolean complete);

}
