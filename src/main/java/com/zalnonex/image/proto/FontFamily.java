/*
 * Enumerates font families with fixed wire numbers 1 to 7; forNumber maps a number back to its
 * constant, and getNumber returns the number written when serializing.
 */
package com.zalnonex.image.proto;

import com.google.protobuf.Internal;

/**
 * <pre>
 * Possible Font Families
 * </pre>
 */
public enum FontFamily implements Internal.EnumLite {
  DEFAULT(1),
  DEFAULT_BOLD(2),
  MONOSPACE(3),
  SANS_SERIF(4),
  SERIF(5),
  SANS_SERIF_BOLD(6),
  SERIF_BOLD(7),
  ;

  private static Internal.EnumLiteMap<FontFamily>
      internalValueMap =
            new FontFamilyMap();

  public static FontFamily forNumber(int value) {
    switch (value) {
      case 1: return DEFAULT;
      case 2: return DEFAULT_BOLD;
      case 3: return MONOSPACE;
      case 4: return SANS_SERIF;
      case 5: return SERIF;
      case 6: return SANS_SERIF_BOLD;
      case 7: return SERIF_BOLD;
      // Any other number, 0 included, gives null, and TextStyle parsing then leaves font as it
      // was.
      default: return null;
    }
  }

  final int value;

  @Override
  public int getNumber() {
    return value;
  }

  FontFamily(int value) {
    this.value = value;
  }
}
