package scm.message;

import com.google.protobuf.Internal;

/**
 * Kind of a {@link Dialog}.
 */
public enum DialogType implements Internal.EnumLite {
  DIALOG(0),
  ;

  public static DialogType valueOf(int value) {
    switch (value) {
      case 0: return DIALOG;
      // Unknown numbers give null, not an exception, so callers must handle null.
      default: return null;
    }
  }

  final int value;

  @Override
  public int getNumber() {
    return value;
  }

  DialogType(int value) {
    this.value = value;
  }
}
