package com.zalnonex.image.view;

/**
 * Enum for currently selected crop handle.
 */
enum CropHandle {
  /** Nothing selected. */
  NONE,
  /** Top left handle. */
  TOP_LEFT,
  /** Top right handles. */
  TOP_RIGHT,
  /** Bottom left handles. */
  BOTTOM_LEFT,
  /** Bottom right handles. */
  BOTTOM_RIGHT,
  /** The whole selection is dragged. */
  ALL
}
