/*
 * Resolves a wire number to a SourceType through SourceType.valueOf.
 */
package scm.message;

import com.google.protobuf.Internal;

/**
 * Enum map for {@link SourceType}.
 */
final class SourceTypeMap implements Internal.EnumLiteMap<SourceType> {
  @Override
  public SourceType findValueByNumber(int number) {
    return SourceType.valueOf(number);
  }
  }
