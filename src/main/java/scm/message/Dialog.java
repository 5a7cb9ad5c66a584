/*
 * Holds a dialog record of ten optional fields (four texts, three ints, an enum and two flags) and
 * converts it to and from the protobuf wire format. A presence bit per field decides which fields
 * are written and counted; reading sets the bit for each field it finds. Text fields keep either a
 * String or a ByteString and switch between them on access, caching the result. writeTo relies on
 * getSerializedSize having run first, and both the size and the readiness check are computed once
 * and cached.
 */
package scm.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Dialog message: sequence, texts, kind, priority, level and display flags.
 */
public final class Dialog extends
    GeneratedMessageLite
    implements scm.message.DialogOrBuilder {
  private Dialog() {
  }
  /**
   * Used only for the default instance; its fields are set by initFields in the static block.
   */
  private Dialog(byte marker) {
    
  }
  /**
   * Leaves every field at its Java default (texts null, no bits), so the caller must assign all
   * fields before use.
   */
  Dialog(char marker) {
    this();
  }
  private static final Dialog DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Dialog((byte) 0);
    DEFAULT_INSTANCE.initFields();
  }

  public static Dialog getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Dialog parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  /**
   * Reads tags until end of input, storing each recognized field and setting its bit; a field that
   * appears twice keeps the last value. A tag packs field number and wire type as number*8+type,
   * for example 18 = field 2, length-delimited.
   */
  private Dialog(
      CodedInputStream input) {

    initFields();
    boolean done = false;
    try {
      while (!done) {
        try {
          // A tag of 0 means input is exhausted; skipField returning false means an end-group tag,
          // which also stops the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
        default: {
          if (!input.skipField(tag)) {
            done = true;
          }
          break;
        }
            // 8 = field 1, varint.
            case 8: {
              bits |= 0x00000001;
              sequence = input.readInt32();
              break;
            }
            case 18: {
              bits |= 0x00000002;
              title = input.readBytes();
              break;
            }
            case 26: {
              bits |= 0x00000004;
              body = input.readBytes();
              break;
            }
            case 34: {
              bits |= 0x00000008;
              caption = input.readBytes();
              break;
            }
            case 42: {
              bits |= 0x00000010;
              footer = input.readBytes();
              break;
            }
            // 48 = field 6, varint enum.
            case 48: {
              DialogType kind;

              final int rawValue = input.readEnum();
              kind = DialogType.valueOf(rawValue);
              // When DialogType.valueOf returns null for an unrecognized number, the value is
              // dropped and bit 0x20 stays clear, so kind keeps its default.
              if (kind != null) {
                bits |= 0x00000020;
                this.kind = kind;
              }
              break;
            }
            case 56: {
              bits |= 0x00000040;
              priority = input.readInt32();
              break;
            }
            case 64: {
              bits |= 0x00000080;
              visible = input.readBool();
              break;
            }
            case 72: {
              bits |= 0x00000100;
              level = input.readInt32();
              break;
            }
            case 80: {
              bits |= 0x00000200;
              dismissable = input.readBool();
              break;
            }
          }
        } catch (final InvalidProtocolBufferException e) {
          // Attaching the half-read message lets a caller merge the fields read before the
          // failure.
          e.setUnfinishedMessage(this);
          throw e;
        } catch (final IOException e) {
          // Other I/O failures are reported as a parse error carrying the same partial message.
          final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
          wrapped.setUnfinishedMessage(this);
          throw wrapped;
        }
      }
    } catch (Throwable thrown) {
      // Passes the checked exception on although the constructor declares none.
      throw rethrow(thrown);
    }
  }

  Dialog(CodedInputStream input, byte marker) {
    this(input);
  }

  // Presence bits of the optional fields.
  int bits;
  public int sequence;
  // The text fields hold a String or a ByteString, converted lazily.
  Object title;
  Object body;
  Object caption;
  Object footer;
  public DialogType kind;
  public int priority;
  public boolean visible;
  public int level;
  public boolean dismissable;

  @Override
  public final void writeTo(
      final CodedOutputStream output) throws IOException {
    
    // Computing the size first caches it and turns text fields into ByteStrings, so the writes
    // below reuse those bytes.
    getSerializedSize();
    if ((bits & 0x00000001) == 0x00000001) {
      output.writeInt32(1, sequence);
    }
    if ((bits & 0x00000002) == 0x00000002) {
      output.writeBytes(2, getTitleBytes());
    }
    if ((bits & 0x00000004) == 0x00000004) {
      output.writeBytes(3, getBodyBytes());
    }
    if ((bits & 0x00000008) == 0x00000008) {
      output.writeBytes(4, getCaptionBytes());
    }
    if ((bits & 0x00000010) == 0x00000010) {
      output.writeBytes(5, getFooterBytes());
    }
    if ((bits & 0x00000020) == 0x00000020) {
      // The enum is written by its numeric value.
      output.writeEnum(6, kind.value);
    }
    if ((bits & 0x00000040) == 0x00000040) {
      output.writeInt32(7, priority);
    }
    if ((bits & 0x00000080) == 0x00000080) {
      output.writeBool(8, visible);
    }
    if ((bits & 0x00000100) == 0x00000100) {
      output.writeInt32(9, level);
    }
    if ((bits & 0x00000200) == 0x00000200) {
      output.writeBool(10, dismissable);
    }
    
  }

  /**
   * -1 means not yet computed, 1 means ready.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // There are no required fields, so the first call stores 1 and every call returns true.
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Computed once; later calls return the cached total.
    if (size != -1) return size;

    size = 0;
    if ((bits & 0x00000001) == 0x00000001) {
      size += CodedOutputStream.computeInt32Size(1, sequence);
    }
    if ((bits & 0x00000002) == 0x00000002) {
      size += CodedOutputStream.computeBytesSize(2, getTitleBytes());
    }
    if ((bits & 0x00000004) == 0x00000004) {
      size += CodedOutputStream.computeBytesSize(3, getBodyBytes());
    }
    if ((bits & 0x00000008) == 0x00000008) {
      size += CodedOutputStream.computeBytesSize(4, getCaptionBytes());
    }
    if ((bits & 0x00000010) == 0x00000010) {
      size += CodedOutputStream.computeBytesSize(5, getFooterBytes());
    }
    if ((bits & 0x00000020) == 0x00000020) {
      size += CodedOutputStream.computeEnumSize(6, kind.value);
    }
    if ((bits & 0x00000040) == 0x00000040) {
      size += CodedOutputStream.computeInt32Size(7, priority);
    }
    if ((bits & 0x00000080) == 0x00000080) {
      // A bool always takes one byte after its tag, e.g. field 8 costs a one-byte tag plus one
      // byte, 2 in all.
      size += CodedOutputStream.computeTagSize(8) + 1;
    }
    if ((bits & 0x00000100) == 0x00000100) {
      size += CodedOutputStream.computeInt32Size(9, level);
    }
    if ((bits & 0x00000200) == 0x00000200) {
      size += CodedOutputStream.computeTagSize(10) + 1;
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  public static Parser<Dialog> PARSER = new DialogParser();

  @Override
  public final DialogBuilder toBuilder() {
    // Returns a new builder with this message merged into it.
    return newBuilder().mergeFrom(this);
  }

  @Override
  public final DialogBuilder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public final Dialog getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Parser<Dialog> getParserForType() {
    return PARSER;
  }

  public final boolean hasTitle() {
    return (bits & 0x00000002) == 0x00000002;
  }
  /**
   * Decodes stored bytes as UTF-8 and caches the String only if the bytes are valid UTF-8, so
   * invalid bytes are re-serialized unchanged.
   */
  public final String getTitle() {
    final Object ref = title;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString bs = 
          (ByteString) ref;
      final String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        title = s;
      }
      return s;
    }
  }
  private ByteString
      getTitleBytes() {
    // Encodes a stored String as UTF-8 once and keeps the ByteString for later writes and size
    // counts.
    final Object ref = title;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      title = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final String getBody() {
    final Object ref = body;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString bs = 
          (ByteString) ref;
      final String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        body = s;
      }
      return s;
    }
  }
  private ByteString
      getBodyBytes() {
    final Object ref = body;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      body = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final String getCaption() {
    final Object ref = caption;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString bs = 
          (ByteString) ref;
      final String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        caption = s;
      }
      return s;
    }
  }
  private ByteString
      getCaptionBytes() {
    final Object ref = caption;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      caption = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final boolean hasFooter() {
    return (bits & 0x00000010) == 0x00000010;
  }
  public final String getFooter() {
    final Object ref = footer;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString bs = 
          (ByteString) ref;
      final String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        footer = s;
      }
      return s;
    }
  }
  private ByteString
      getFooterBytes() {
    final Object ref = footer;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      footer = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final boolean hasLevel() {
    return (bits & 0x00000100) == 0x00000100;
  }

  /**
   * Defaults for a message with no bits set: zero numbers, empty texts, false flags and kind
   * DIALOG.
   */
  private void initFields() {
    sequence = 0;
    title = "";
    body = "";
    caption = "";
    footer = "";
    kind = scm.message.DialogType.DIALOG;
    priority = 0;
    visible = false;
    level = 0;
    dismissable = false;
  }

  public static DialogBuilder newBuilder() {
    return DialogBuilder.create();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
