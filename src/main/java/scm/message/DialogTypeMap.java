/*
 * Resolves a wire number to a DialogType through DialogType.valueOf.
 */
package scm.message;

import com.google.protobuf.Internal;

/**
 * Enum map for {@link DialogType}.
 */
final class DialogTypeMap implements Internal.EnumLiteMap<DialogType> {
  @Override
  public DialogType findValueByNumber(int number) {
    return DialogType.valueOf(number);
  }
  }
