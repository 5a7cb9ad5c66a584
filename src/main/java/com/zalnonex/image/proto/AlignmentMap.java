/*
 * Lets protobuf look up a TextAlignment by wire number; unknown numbers yield null.
 */
package com.zalnonex.image.proto;

import com.google.protobuf.Internal;

final class AlignmentMap implements Internal.EnumLiteMap<TextAlignment> {
  @Override
  public TextAlignment findValueByNumber(int number) {
    return TextAlignment.forNumber(number);
  }
 }
