package com.appspot.swisscodemonkeys.image.effects;

/**
 * A struct returned from the computeRange method.
 */
final class LevelRange {
  /**
   * These are filled by computeRange, and ColorLevels turns them into a gain and a 0..255 shift.
   */
  float offset, scale;
}
