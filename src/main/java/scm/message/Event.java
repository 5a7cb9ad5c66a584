/*
 * Holds an event record of five optional fields (a nested Header, a source enum, a count, a flag
 * and a text label) and converts it to and from the protobuf wire format. Presence bits decide
 * which fields are written and counted; parsing sets them as fields are read. A repeated Header
 * field is merged into the one already read rather than replacing it. writeTo calls
 * getSerializedSize first, and that size is cached after the first computation.
 */
package scm.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Message with an origin header, a source type, a count, an enabled flag and a label.
 */
public final class Event extends
    GeneratedMessageLite
    implements EventOrBuilder {
  private Event() {
  }
  private Event(byte marker) {
    
  }
  /**
   * Leaves fields at Java defaults; EventBuilder.buildPartial assigns every field right after.
   */
  Event(char marker) {
    this();
  }
  private static final Event DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Event((byte) 0);
    DEFAULT_INSTANCE.initFields();
  }

  public static Event getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Reads tags until end of input; tags are number*8+wire type, so 10 is field 1 length-delimited
   * and 74 is field 9 length-delimited.
   */
  private Event(
      CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry) {
    initFields();
    boolean done = false;
    try {
      while (!done) {
        try {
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
            case 10: {
              HeaderBuilder subBuilder = null;
              // If a Header was already read, the new one is merged into it, so two field-1
              // records combine instead of the second replacing the first.
              if ((bits & 0x00000001) == 0x00000001) {
                subBuilder = origin.toBuilder();
              }
              origin = input.readMessage(Header.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(origin);
                origin = subBuilder.buildPartial();
              }
              bits |= 0x00000001;
              break;
            }
            case 48: {
              SourceType source;

              final int rawValue = input.readEnum();
              source = SourceType.valueOf(rawValue);
              // When SourceType.valueOf returns null for an unrecognized number, the value is
              // dropped and bit 0x2 stays clear.
              if (source != null) {
                bits |= 0x00000002;
                sourceType = source;
              }
              break;
            }
            case 56: {
              bits |= 0x00000004;
              count = input.readInt32();
              break;
            }
            case 64: {
              bits |= 0x00000008;
              enabled = input.readBool();
              break;
            }
            case 74: {
              bits |= 0x00000010;
              label = input.readBytes();
              break;
            }
          }
        } catch (final InvalidProtocolBufferException e) {
          // The partial Event lets a builder keep fields read before the failure.
          e.setUnfinishedMessage(this);
          throw e;
        } catch (final IOException e) {
          final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
          wrapped.setUnfinishedMessage(this);
          throw wrapped;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  Event(
      CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry,
      byte marker) {
    this(input, extensionRegistry);
  }

  // Presence bits of the optional fields.
  int bits;
  Header origin;
  SourceType sourceType;
  int count;
  boolean enabled;
  // String or ByteString, converted lazily.
  Object label;

  @Override
  public final void writeTo(final CodedOutputStream output) throws IOException {
    
    // Caches the total size and turns the label into a ByteString before writing.
    getSerializedSize();
    if ((bits & 0x00000001) == 0x00000001) {
      output.writeMessage(1, origin);
    }
    if ((bits & 0x00000002) == 0x00000002) {
      // Field numbers jump from 1 to 6; the enum is written by its numeric value.
      output.writeEnum(6, sourceType.value);
    }
    if ((bits & 0x00000004) == 0x00000004) {
      output.writeInt32(7, count);
    }
    if ((bits & 0x00000008) == 0x00000008) {
      output.writeBool(8, enabled);
    }
    if ((bits & 0x00000010) == 0x00000010) {
      output.writeBytes(9, getLabelBytes());
    }
    
  }

  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // Only 1 is ever stored, so this always returns true.
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((bits & 0x00000001) == 0x00000001) {
      // The nested Header counts as its tag, its length prefix and its own serialized size.
      size += CodedOutputStream.computeMessageSize(1, origin);
    }
    if ((bits & 0x00000002) == 0x00000002) {
      size += CodedOutputStream.computeEnumSize(6, sourceType.value);
    }
    if ((bits & 0x00000004) == 0x00000004) {
      size += CodedOutputStream.computeInt32Size(7, count);
    }
    if ((bits & 0x00000008) == 0x00000008) {
      size += CodedOutputStream.computeTagSize(8) + 1;
    }
    if ((bits & 0x00000010) == 0x00000010) {
      size += CodedOutputStream.computeBytesSize(9, getLabelBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  public static Parser<Event> PARSER = new EventParser();

  @Override
  public final EventBuilder toBuilder() {
    return newBuilder().mergeFrom(this);
  }

  @Override
  public final EventBuilder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public final Event getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Parser<Event> getParserForType() {
    return PARSER;
  }

  private ByteString
      getLabelBytes() {
    final Object ref = label;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      label = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Defaults: the Header default instance, UNKNOWN_SOURCE, zero, false and an empty label.
   */
  private void initFields() {
    origin = scm.message.Header.getDefaultInstance();
    sourceType = scm.message.SourceType.UNKNOWN_SOURCE;
    count = 0;
    enabled = false;
    label = "";
  }
  public static EventBuilder newBuilder() {
    return EventBuilder.create();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
