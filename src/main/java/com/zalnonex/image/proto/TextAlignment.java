/*
 * Enumerates text alignments with wire numbers 1 to 3; forNumber maps a number back, returning
 * null for any other value, and getNumber gives the number to serialize.
 */
package com.zalnonex.image.proto;

import com.google.protobuf.Internal;

/**
 * <pre>
 * Possible Font Alignments
 * </pre>
 */
public enum TextAlignment implements Internal.EnumLite {
  LEFT(1),
  CENTER(2),
  RIGHT(3),
  ;

  public static TextAlignment forNumber(int value) {
    switch (value) {
      case 1: return LEFT;
      case 2: return CENTER;
      case 3: return RIGHT;
      default: return null;
    }
  }

  private static Internal.EnumLiteMap<TextAlignment>
      internalValueMap =
        new AlignmentMap();

  final int value;

  @Override
  public int getNumber() {
    return value;
  }

  TextAlignment(int value) {
    this.value = value;
  }
}
