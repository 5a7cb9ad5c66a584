package com.zalnonex.image.proto;

import com.google.a.ac;
import com.google.a.p;
import com.google.a.u;

/**
 *  Builder for {@link Label}
 */
public final class LabelBuilder extends com.google.a.l
   implements
    LabelOrBuilder {
  // Construct using Label.newBuilder()
  LabelBuilder() {
  }

  static LabelBuilder create() {
    return new LabelBuilder();
  }

  private LabelBuilder copy() { return new LabelBuilder().mergeFrom(buildPartial()); }


  private int bitField0_;

  private java.lang.Object text_ = "";
  /**
   * <code>optional string text = 1;</code>
   */
  public LabelBuilder setText(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
    text_ = value;

    return this;
  }

  private com.google.a.d data_ = com.google.a.d.a;
  /**
   * <code>optional bytes data = 2;</code>
   */
  public LabelBuilder setData(com.google.a.d value) {
    if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
    data_ = value;

    return this;
  }

  public Label build() {
    Label result = buildPartial();
    if (!result.d()) {
      throw new ac();
    }
    return result;
  }

  private Label buildPartial() {
    Label result = new Label();
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.text_ = text_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.data_ = data_;
    result.bitField0_ = to_bitField0_;
    return result;
  }

  public LabelBuilder mergeFrom(Label other) {
    if (other == Label.getDefaultInstance()) return this;
    if (((other.bitField0_ & 0x00000001) == 0x00000001)) {
      bitField0_ |= 0x00000001;
      text_ = other.text_;

    }
    if (other.hasData()) {
      setData(other.data_);
    }
    return this;
  }

  @Override
  public final boolean d() {
    return true;
  }

  private LabelBuilder mergeFromStream(
      com.google.a.g input,
      com.google.a.j extensionRegistry)
      throws java.io.IOException {
    Label parsedMessage = null;
    try {
      parsedMessage = Label.PARSER.a(input, extensionRegistry);
    } catch (p e) {
      parsedMessage = (Label) e.a;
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
