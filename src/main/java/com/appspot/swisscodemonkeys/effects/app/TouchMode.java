package com.appspot.swisscodemonkeys.effects.app;

/**
 * Defines the touch handling mode for a {@link TouchImageView}.
 */
public enum TouchMode {
	/**
	 * The two touch handling modes a TouchImageView can be in.
	 */
	MOVE,
	TOUCH;
}
