/*
 * Carries a text style in protobuf wire form: font and alignment as enums, fill and border colors
 * as fixed 32-bit ints, and stroke width as a float. PARSER reads one through the stream
 * constructor, TextStyleBuilder assembles one, and writeTo writes it back. bitField0_ bits 0x1 to
 * 0x10 mark fields 1 to 5 as present, and only present fields are sized and written.
 */
package com.zalnonex.image.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 *  Protocol Buffer describing a text style and formatting
 */
public final class TextStyle extends GeneratedMessageLite implements TextStyleOrBuilder {

  // Use TextStyle.newBuilder() to construct.
  TextStyle() {
  }
  /**
   * Used only to build DEFAULT_INSTANCE.
   */
  private TextStyle(boolean noInit) { }

  private static final TextStyle DEFAULT_INSTANCE;
  public static TextStyle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  TextStyle(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
    // Sets defaults first, so fields missing from the input keep them.
    initFields();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        // Tags are field number times 8 plus wire type: 8 and 16 are the varint enums of fields 1
        // and 2, 29, 37 and 45 are the fixed 32-bit values of fields 3 to 5, and 0 ends input;
        // default runs only for unmatched tags.
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unknown fields are dropped; skipField returning false ends parsing.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            int rawValue = input.readEnum();
            FontFamily value = FontFamily.forNumber(rawValue);
            // An unknown enum number such as font 9 is discarded: font and its bit keep whatever
            // they held, DEFAULT and clear if nothing came before.
            if (value != null) {
              bitField0_ |= 0x00000001;
              font = value;
            }
            break;
          }
          case 16: {
            int rawValue = input.readEnum();
            TextAlignment value = TextAlignment.forNumber(rawValue);
            if (value != null) {
              bitField0_ |= 0x00000002;
              alignment = value;
            }
            break;
          }
          case 29: {
            bitField0_ |= 0x00000004;
            // Read as raw 32 bits, so a value with the high bit set comes back as a negative int.
            fillColor = input.readFixed32();
            break;
          }
          case 37: {
            bitField0_ |= 0x00000008;
            borderColor = input.readFixed32();
            break;
          }
          case 45: {
            bitField0_ |= 0x00000010;
            strokeWidth = input.readFloat();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partial message for TextStyleBuilder's stream merge to recover.
      e.setUnfinishedMessage(this);
      throw e;
    } catch (IOException e) {
      InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
      exception.setUnfinishedMessage(this);
      throw exception;
    }
  }

  public static Parser<TextStyle> PARSER = new TextStyleParser();
  static {
    // Runs after PARSER is assigned; DEFAULT_INSTANCE has no presence bits, so it serializes to
    // zero bytes.
    DEFAULT_INSTANCE = new TextStyle(true);
    DEFAULT_INSTANCE.initFields();
  }

  int bitField0_;
  // field 1
  public  FontFamily font;
  // field 2
  public  TextAlignment alignment;
  // field 3
  public int fillColor;
  // field 4
  public  int borderColor;
  // field 5
  public float strokeWidth;
  public static TextStyle parseFrom(
          byte[] data)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  private void initFields() {
    font = FontFamily.DEFAULT;
    alignment = TextAlignment.LEFT;
    fillColor = 0;
    borderColor = 0;
    strokeWidth = 0F;
  }
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // No required fields, so the result is always true once cached.
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
          throws IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Writes the enum's wire number from its value field, not its ordinal.
      output.writeEnum(1, font.value);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeEnum(2, alignment.value);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeFixed32(3, fillColor);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeFixed32(4, borderColor);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeFloat(5, strokeWidth);
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    // Computed once and cached, so changing the public fields afterwards leaves the cached size
    // stale.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Example: font SERIF plus fillColor gives computeEnumSize(1, 5) = 2, then 1 tag byte + 4 = 5,
    // total 7.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
              .computeEnumSize(1, font.value);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
              .computeEnumSize(2, alignment.value);
    }
    // fixed-width fields take their tag plus four bytes
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
              .computeTagSize(3) + 4;
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
              .computeTagSize(4) + 4;
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
              .computeTagSize(5) + 4;
    }
    memoizedSerializedSize = size;
    return size;
  }


  public static TextStyleBuilder newBuilder() { return TextStyleBuilder.create(); }
  @Override
  public TextStyleBuilder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
  @Override
  public TextStyleBuilder newBuilderForType() {
    return newBuilder();
  }
  @Override
  public TextStyle getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
  @Override
  public Parser<TextStyle> getParserForType() {
    return PARSER;
  }
  @Override
  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }
}
