package com.zalnonex.image.proto;

import com.google.a.ac;
import com.google.a.p;
import com.google.a.u;

/**
 *  Builder for {@link TextStyle}
 */
public final class TextStyleBuilder extends com.google.a.l
   implements
    TextStyleOrBuilder {
  // Construct using TextStyle.newBuilder()
  TextStyleBuilder() {
  }

  static TextStyleBuilder create() {
    return new TextStyleBuilder();
  }

  private TextStyleBuilder copy() { return new TextStyleBuilder().mergeFrom(buildPartial()); }

  public TextStyle build() {
    TextStyle result = buildPartial();
    if (!result.d()) {
      throw new ac();
    }
    return result;
  }

  private TextStyle buildPartial() {
    TextStyle result = new TextStyle();
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.font = font;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.alignment = alignment;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.marginLeft = marginLeft;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.marginTop = marginTop;
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    result.textSize = textSize;
    result.bitField0_ = to_bitField0_;
    return result;
  }

  private int bitField0_;

  private FontFamily font = FontFamily.DEFAULT;
  // field 1
  public TextStyleBuilder setFont(FontFamily value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
    font = value;
    return this;
  }

  private TextAlignment alignment = TextAlignment.LEFT;
  // field 2
  public TextStyleBuilder setAlignment(TextAlignment value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
    alignment = value;

    return this;
  }

  private int marginLeft ;
  // field 3

  public TextStyleBuilder setMarginLeft(int marginLeft) {
    bitField0_ |= 0x00000004;
    this.marginLeft = marginLeft;

    return this;
  }

  private int marginTop ;
  // field 4

  public TextStyleBuilder setMarginTop(int marginTop) {
    bitField0_ |= 0x00000008;
    this.marginTop = marginTop;
    return this;
  }

  private float textSize ;
  // field 5
  public TextStyleBuilder setTextSize(float value) {
    bitField0_ |= 0x00000010;
    textSize = value;

    return this;
  }

  public TextStyleBuilder mergeFrom(TextStyle other) {
    if (other == TextStyle.getDefaultInstance()) return this;
    if (((other.bitField0_ & 0x00000001) == 0x00000001)) {
      setFont(other.font);
    }
    if (((other.bitField0_ & 0x00000002) == 0x00000002)) {
      setAlignment(other.alignment);
    }
    if (((other.bitField0_ & 0x00000004) == 0x00000004)) {
      setMarginLeft(other.marginLeft);
    }
    if (((other.bitField0_ & 0x00000008) == 0x00000008)) {
      setMarginTop(other.marginTop);
    }
    if (((other.bitField0_ & 0x00000010) == 0x00000010)) {
      setTextSize(other.textSize);
    }
    return this;
  }

  @Override
  public final boolean d() {
    return true;
  }

  private TextStyleBuilder mergeFromStream(
      com.google.a.g input,
      com.google.a.j extensionRegistry)
      throws java.io.IOException {
    TextStyle parsedMessage = null;
    try {
      parsedMessage = TextStyle.PARSER.a(input, extensionRegistry);
    } catch (p e) {
      parsedMessage = (TextStyle) e.a;
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  @Override
  public final com.google.a.b a(
      com.google.a.g input,
      com.google.a.j extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final com.google.a.l b() {
    return copy();
  }

  @Override
  public final com.google.a.b c() {
    return copy();
  }

  @Override
  public final Object clone() {
    return copy();
  }

  @Override
  public final u e() {
    return buildPartial();
  }

  @Override
  public final u f() {
    return build();
  }
 }
