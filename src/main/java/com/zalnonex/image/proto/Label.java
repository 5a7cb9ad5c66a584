package com.zalnonex.image.proto;

import com.google.a.p;
import com.google.a.v;
import com.google.a.x;

import java.io.IOException;

/**
 *  Protocol Buffer holding a text and a data field
 */
public final class Label extends com.google.a.k implements LabelOrBuilder {
  // Use Label.newBuilder() to construct.
  Label() {
    super((byte) 0);
  }
  private Label(boolean noInit) { }

  private static final Label DEFAULT_INSTANCE;
  public static Label getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }


  Label(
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
          case 10: {
            bitField0_ |= 0x00000001;
            text_ = input.e();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            data_ = input.e();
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

  public static x<Label> PARSER = new LabelParser();

  int bitField0_;
  Object text_;
  /**
   * <code>optional string text = 1;</code>
   */
  public java.lang.String getText() {
    java.lang.Object ref = text_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.a.d bs = 
          (com.google.a.d) ref;
      java.lang.String s = bs.d();
      if (bs.e()) {
        text_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string text = 1;</code>
   */
  private com.google.a.d
      getTextBytes() {
    java.lang.Object ref = text_;
    if (ref instanceof java.lang.String) {
      com.google.a.d b = 
          com.google.a.d.a((java.lang.String) ref);
      text_ = b;
      return b;
    } else {
      return (com.google.a.d) ref;
    }
  }

  public  com.google.a.d data_;
  /**
   * <code>optional bytes data = 2;</code>
   */
  public boolean hasData() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  private void initFields() {
    text_ = "";
    data_ = com.google.a.d.a;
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
      output.a(1, getTextBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.a(2, data_);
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
        .b(1, getTextBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.a.h
        .b(2, data_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Label parseFrom(byte[] data)
      throws p {
    return PARSER.a(data);
  }

  public static LabelBuilder newBuilder() { return LabelBuilder.create(); }
  @Override
  public v f() {
    return newBuilder().mergeFrom(this);
  }
  @Override
  protected Object writeReplace() {
    return super.writeReplace();
  }

  static {
    DEFAULT_INSTANCE = new Label(true);
    DEFAULT_INSTANCE.initFields();
  }
}
