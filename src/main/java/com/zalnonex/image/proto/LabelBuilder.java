/*
 * Assembles a Label field by field: setters store a value and set its presence bit, buildPartial
 * copies values and bits into a new Label, and the merge methods copy only present fields from a
 * Label or from a parsed stream.
 */
package com.zalnonex.image.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 *  Builder for {@link Label}
 */
public final class LabelBuilder extends GeneratedMessageLite.Builder<Label, LabelBuilder>
   implements
    LabelOrBuilder {
  // Construct using Label.newBuilder()
  LabelBuilder() {
  }

  static LabelBuilder create() {
    return new LabelBuilder();
  }

  /**
   * Snapshots through buildPartial, so the clone keeps the same values and presence bits.
   */
  private LabelBuilder copy() { return new LabelBuilder().mergeFrom(buildPartial()); }


  private int bitField0_;

  private java.lang.Object text_ = "";
  /**
   * <code>optional string text = 1;</code>
   */
  public LabelBuilder setText(
      java.lang.String value) {
    // Null throws before any state changes, leaving the builder as it was.
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
    text_ = value;

    return this;
  }

  private ByteString data_ = ByteString.EMPTY;
  /**
   * <code>optional bytes data = 2;</code>
   */
  public LabelBuilder setData(ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
    data_ = value;

    return this;
  }

  public Label build() {
    Label result = buildPartial();
    if (!result.isInitialized()) {
      // Never thrown here, since Label.isInitialized always returns true.
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Label buildPartial() {
    // The package constructor skips initFields; both fields are assigned below from the builder,
    // whose defaults are an empty string and empty bytes.
    Label result = new Label();
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    // Values are copied whether set or not, and only the bits decide what is written: after only
    // setData, the result has bits 0x2, so text "" is carried but never serialized.
    result.text_ = text_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.data_ = data_;
    result.bitField0_ = to_bitField0_;
    return result;
  }

  public LabelBuilder mergeFrom(Label other) {
    // Only the default instance is skipped by identity; any other Label with no bits set also
    // changes nothing.
    if (other == Label.getDefaultInstance()) return this;
    if (((other.bitField0_ & 0x00000001) == 0x00000001)) {
      bitField0_ |= 0x00000001;
      // Copies the raw field, String or ByteString, without decoding it.
      text_ = other.text_;

    }
    if (other.hasData()) {
      setData(other.data_);
    }
    return this;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  private LabelBuilder mergeFromStream(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Label parsedMessage = null;
    try {
      parsedMessage = Label.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // The stream constructor attached its partial result; finally merges those fields before the
      // exception propagates, so a failed parse still leaves what was read in the builder.
      parsedMessage = (Label) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  @Override
  public final LabelBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final LabelBuilder clone() {
    return copy();
  }

  @Override
  public final Label getDefaultInstanceForType() {
    return Label.getDefaultInstance();
  }
}
