/*
 * Lets protobuf look up a FontFamily by wire number; unknown numbers yield null.
 */
package com.zalnonex.image.proto;

import com.google.protobuf.Internal;

final class FontFamilyMap implements Internal.EnumLiteMap<FontFamily> {
  @Override
  public FontFamily findValueByNumber(int number) {
    return FontFamily.forNumber(number);
  }
        }
