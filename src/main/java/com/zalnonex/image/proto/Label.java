/*
 * Carries a UTF-8 text field and a bytes data field in protobuf wire form. PARSER reads one
 * through the stream constructor, LabelBuilder assembles one, and writeTo writes it back.
 * bitField0_ records which fields are present, 0x1 for text and 0x2 for data, and only present
 * fields are sized and written, so a field left at its default is omitted from the output.
 */
package com.zalnonex.image.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 *  Protocol Buffer holding a text and a data field
 */
public final class Label extends GeneratedMessageLite implements LabelOrBuilder {
  // Use Label.newBuilder() to construct.
  Label() {
  }
  /**
   * Used only for DEFAULT_INSTANCE, whose fields the static block then fills.
   */
  private Label(boolean noInit) { }

  private static final Label DEFAULT_INSTANCE;
  public static Label getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }


  Label(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    // Defaults come first, so fields absent from the input read as empty rather than null.
    initFields();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        // Tags are field number times 8 plus wire type: 10 and 18 are the length-delimited fields
        // 1 and 2, 0 ends the input, and default runs only when no case matches despite its
        // position.
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unknown fields are dropped; skipField returning false ends the loop.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            bitField0_ |= 0x00000001;
            text_ = input.readBytes();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            data_ = input.readBytes();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // LabelBuilder's stream merge recovers the fields read so far from this partial message.
      e.setUnfinishedMessage(this);
      throw e;
    } catch (IOException e) {
      InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
      exception.setUnfinishedMessage(this);
      throw exception;
    }
  }

  public static Parser<Label> PARSER = new LabelParser();

  int bitField0_;
  /**
   * Holds either a String or a ByteString of the same text; getText and getTextBytes convert it in
   * place.
   */
  Object text_;
  /**
   * <code>optional string text = 1;</code>
   */
  public java.lang.String getText() {
    java.lang.Object ref = text_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      // Caches the decoded String only for valid UTF-8, so invalid bytes keep their exact form for
      // writing.
      if (bs.isValidUtf8()) {
        text_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string text = 1;</code>
   */
  private ByteString
      getTextBytes() {
    java.lang.Object ref = text_;
    if (ref instanceof java.lang.String) {
      ByteString b = 
          ByteString.copyFromUtf8((java.lang.String) ref);
      // Caching the bytes lets sizing and writing encode the text only once.
      text_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public  ByteString data_;
  /**
   * <code>optional bytes data = 2;</code>
   */
  public boolean hasData() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  private void initFields() {
    text_ = "";
    data_ = ByteString.EMPTY;
  }
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // With no required fields the result is always true; -1 means not yet cached.
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getTextBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, data_);
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Cached after the first call, so changing fields later leaves this size stale.
    if (size != -1) return size;

    size = 0;
    // Example: text "hi" alone costs 1 tag byte, 1 length byte and 2 text bytes, giving 4.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeBytesSize(1, getTextBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, data_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Label parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static LabelBuilder newBuilder() { return LabelBuilder.create(); }
  @Override
  public LabelBuilder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
  @Override
  public LabelBuilder newBuilderForType() {
    return newBuilder();
  }
  @Override
  public Label getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
  @Override
  public Parser<Label> getParserForType() {
    return PARSER;
  }
  @Override
  protected Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  static {
    // No presence bits are set, so it serializes to zero bytes; builders test against it by
    // identity.
    DEFAULT_INSTANCE = new Label(true);
    DEFAULT_INSTANCE.initFields();
  }
}
