package scm.message;

import com.google.protobuf.Internal;

/**
 * Source of an {@link Event}.
 */
public enum SourceType implements Internal.EnumLite {
  UNKNOWN_SOURCE(0),
  ;

  public static SourceType valueOf(int value) {
    switch (value) {
      case 0: return UNKNOWN_SOURCE;
      // Unknown numbers give null rather than an exception.
      default: return null;
    }
  }

  final int value;

  @Override
  public int getNumber() {
    return value;
  }

  SourceType(int value) {
    this.value = value;
  }
}
