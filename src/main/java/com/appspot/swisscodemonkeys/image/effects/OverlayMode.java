package com.appspot.swisscodemonkeys.image.effects;

/** we need these modes to determine compositing mode */
public enum OverlayMode {
  /**
   * OverlayEffect maps these to SRC_ATOP, MULTIPLY and SCREEN respectively.
   */
  DEFAULT, 
  DARK, 
  LIGHT;
}
