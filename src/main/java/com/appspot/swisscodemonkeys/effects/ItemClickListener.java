package com.appspot.swisscodemonkeys.effects;

/**
 * Listener for item clicks in an image list view.
 */
public interface ItemClickListener {
}
