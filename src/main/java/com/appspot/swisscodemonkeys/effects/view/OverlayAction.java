package com.appspot.swisscodemonkeys.effects.view;

/**
 * Allows adding overlays to effect view.
 */
public interface OverlayAction {
}
