package com.appspot.swisscodemonkeys.effects;

/**
 * Listener that can be set on an {@link AnimatableImageView}.
 */
public interface OnFinishedDrawingListener {

}
