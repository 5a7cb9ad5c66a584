/*
 * Assembles a TextStyle field by field: each setter stores its value and sets that field's
 * presence bit, buildPartial copies all values but only the set bits into a new TextStyle, and the
 * merge methods copy present fields from another TextStyle or from a stream, reusing the setters.
 */
package com.zalnonex.image.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 *  Builder for {@link TextStyle}
 */
public final class TextStyleBuilder extends GeneratedMessageLite.Builder<TextStyle, TextStyleBuilder>
   implements
    TextStyleOrBuilder {
  // Construct using TextStyle.newBuilder()
  TextStyleBuilder() {
  }

  static TextStyleBuilder create() {
    return new TextStyleBuilder();
  }

  /**
   * Clones by merging a buildPartial snapshot into a fresh builder, which copies values and
   * presence bits.
   */
  private TextStyleBuilder copy() { return new TextStyleBuilder().mergeFrom(buildPartial()); }

  public TextStyle build() {
    TextStyle result = buildPartial();
    if (!result.isInitialized()) {
      // Cannot happen here, since TextStyle.isInitialized always returns true.
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public TextStyle buildPartial() {
    TextStyle result = new TextStyle();
    int from_bitField0_ = bitField0_;
    // Every value is copied whether set or not, and only these bits decide what is written: after
    // only setFillColor(5), bits are 0x4, so font DEFAULT is carried but not serialized.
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
    result.fillColor = fillColor;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.borderColor = borderColor;
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    result.strokeWidth = strokeWidth;
    result.bitField0_ = to_bitField0_;
    return result;
  }

  private int bitField0_;

  private FontFamily font = FontFamily.DEFAULT;
  // field 1
  public TextStyleBuilder setFont(FontFamily value) {
    // Null throws before the bit is set, so the builder is left unchanged.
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

  private int fillColor ;
  // field 3

  public TextStyleBuilder setFillColor(int fillColor) {
    // Any int is accepted; setting 0 still sets the bit, so the field is written even though it
    // equals the default.
    bitField0_ |= 0x00000004;
    this.fillColor = fillColor;

    return this;
  }

  private int borderColor ;
  // field 4

  public TextStyleBuilder setBorderColor(int borderColor) {
    bitField0_ |= 0x00000008;
    this.borderColor = borderColor;
    return this;
  }

  private float strokeWidth ;
  // field 5
  public TextStyleBuilder setStrokeWidth(float value) {
    // Any float is accepted, NaN included, with no range check.
    bitField0_ |= 0x00000010;
    strokeWidth = value;

    return this;
  }

  public TextStyleBuilder mergeFrom(TextStyle other) {
    // Only the default instance is skipped by identity; a distinct TextStyle with no bits set is
    // walked through and changes nothing.
    if (other == TextStyle.getDefaultInstance()) return this;
    // Going through the setters marks the same bit here for each present field, and a null font or
    // alignment in other would throw.
    if (((other.bitField0_ & 0x00000001) == 0x00000001)) {
      setFont(other.font);
    }
    if (((other.bitField0_ & 0x00000002) == 0x00000002)) {
      setAlignment(other.alignment);
    }
    if (((other.bitField0_ & 0x00000004) == 0x00000004)) {
      setFillColor(other.fillColor);
    }
    if (((other.bitField0_ & 0x00000008) == 0x00000008)) {
      setBorderColor(other.borderColor);
    }
    if (((other.bitField0_ & 0x00000010) == 0x00000010)) {
      setStrokeWidth(other.strokeWidth);
    }
    return this;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  private TextStyleBuilder mergeFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    TextStyle parsedMessage = null;
    try {
      parsedMessage = TextStyle.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // The partial message attached by the stream constructor is merged in the finally block
      // before the exception propagates, so fields read before the failure remain in the builder.
      parsedMessage = (TextStyle) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  @Override
  public final TextStyleBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final TextStyleBuilder clone() {
    return copy();
  }

  @Override
  public final TextStyle getDefaultInstanceForType() {
    return TextStyle.getDefaultInstance();
  }
 }
