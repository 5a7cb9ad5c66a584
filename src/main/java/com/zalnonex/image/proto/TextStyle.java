package com.zalnonex.image.proto;

import com.google.a.p;
import com.google.a.v;
import com.google.a.x;

import java.io.IOException;

/**
 *  Protocol Buffer describing a text style and formatting
 */
public final class TextStyle extends com.google.a.k implements TextStyleOrBuilder {

  // Use TextStyle.newBuilder() to construct.
  TextStyle() {
    super((byte) 0);
  }
  private TextStyle(boolean noInit) { }

  private static final TextStyle DEFAULT_INSTANCE;
  public static TextStyle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  TextStyle(
          com.google.a.g input)
          throws p {
    initFields();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.a();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!input.b(tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            int rawValue = input.f();
            FontFamily value = FontFamily.forNumber(rawValue);
            if (value != null) {
              bitField0_ |= 0x00000001;
              font = value;
            }
            break;
          }
          case 16: {
            int rawValue = input.f();
            TextAlignment value = TextAlignment.forNumber(rawValue);
            if (value != null) {
              bitField0_ |= 0x00000002;
              alignment = value;
            }
            break;
          }
          case 29: {
            bitField0_ |= 0x00000004;
            marginLeft = input.g();
            break;
          }
          case 37: {
            bitField0_ |= 0x00000008;
            marginTop = input.g();
            break;
          }
          case 45: {
            bitField0_ |= 0x00000010;
            textSize = java.lang.Float.intBitsToFloat(input.g());
            break;
          }
        }
      }
    } catch (p e) {
      e.a = this;
      throw e;
    } catch (IOException e) {
      p exception = new p(e.getMessage());
      exception.a = this;
      throw exception;
    }
  }

  public static x<TextStyle> PARSER = new TextStyleParser();
  static {
    DEFAULT_INSTANCE = new TextStyle(true);
    DEFAULT_INSTANCE.initFields();
  }

  int bitField0_;
  // field 1
  public  FontFamily font;
  // field 2
  public  TextAlignment alignment;
  // field 3
  public int marginLeft;
  // field 4
  public  int marginTop;
  // field 5
  public float textSize;
  public static TextStyle parseFrom(
          byte[] data)
          throws p {
    return PARSER.a(data);
  }

  private void initFields() {
    font = FontFamily.DEFAULT;
    alignment = TextAlignment.LEFT;
    marginLeft = 0;
    marginTop = 0;
    textSize = 0F;
  }
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean d() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void a(com.google.a.h output)
          throws IOException {
    e();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.c(1, font.value);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.c(2, alignment.value);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.b(3, marginLeft);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.b(4, marginTop);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.a(5, textSize);
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int e() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.a.h
              .e(1, font.value);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.a.h
              .e(2, alignment.value);
    }
    // fixed-width fields take their tag plus four bytes
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.a.h
              .b(3) + 4;
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.a.h
              .b(4) + 4;
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.a.h
              .b(5) + 4;
    }
    memoizedSerializedSize = size;
    return size;
  }


  public static TextStyleBuilder newBuilder() { return TextStyleBuilder.create(); }
  @Override
  public v f() {
    return newBuilder().mergeFrom(this);
  }
  @Override
  protected Object writeReplace() {
    return super.writeReplace();
  }
}
