package scm.message;

import java.io.IOException;

/**
 * Message with an origin header, a source type, a count, an enabled flag and a label.
 */
public final class Event extends
    com.google.a.k
    implements EventOrBuilder {
  private Event() {
    super((byte) 0);
  }
  private Event(byte marker) {
    
  }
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

  private Event(
      com.google.a.g input,
      final com.google.a.j extensionRegistry) {
    initFields();
    boolean done = false;
    try {
      while (!done) {
        try {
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
              HeaderBuilder subBuilder = null;
              if ((bits & 0x00000001) == 0x00000001) {
                subBuilder = origin.toBuilder();
              }
              origin = input.a(Header.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(origin);
                origin = subBuilder.buildPartial();
              }
              bits |= 0x00000001;
              break;
            }
            case 48: {
              SourceType source;

              final int rawValue = input.f();
              source = SourceType.valueOf(rawValue);
              if (source != null) {
                bits |= 0x00000002;
                sourceType = source;
              }
              break;
            }
            case 56: {
              bits |= 0x00000004;
              count = input.f();
              break;
            }
            case 64: {
              bits |= 0x00000008;
              enabled = input.d();
              break;
            }
            case 74: {
              bits |= 0x00000010;
              label = input.e();
              break;
            }
          }
        } catch (final com.google.a.p e) {
          e.a = this;
          throw e;
        } catch (final IOException e) {
          final com.google.a.p wrapped = new com.google.a.p(e.getMessage());
          wrapped.a = this;
          throw wrapped;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  Event(
      com.google.a.g input,
      final com.google.a.j extensionRegistry,
      byte marker) {
    this(input, extensionRegistry);
  }

  // Presence bits of the optional fields.
  int bits;
  Header origin;
  SourceType sourceType;
  int count;
  boolean enabled;
  // String or com.google.a.d, converted lazily.
  Object label;

  @Override
  public final void a(final com.google.a.h output) throws IOException {
    
    e();
    if ((bits & 0x00000001) == 0x00000001) {
      output.a(1, origin);
    }
    if ((bits & 0x00000002) == 0x00000002) {
      output.c(6, sourceType.value);
    }
    if ((bits & 0x00000004) == 0x00000004) {
      output.a(7, count);
    }
    if ((bits & 0x00000008) == 0x00000008) {
      output.a(8, enabled);
    }
    if ((bits & 0x00000010) == 0x00000010) {
      output.a(9, getLabelBytes());
    }
    
  }

  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean d() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int e() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((bits & 0x00000001) == 0x00000001) {
      size += com.google.a.h.b(1, origin);
    }
    if ((bits & 0x00000002) == 0x00000002) {
      size += com.google.a.h.e(6, sourceType.value);
    }
    if ((bits & 0x00000004) == 0x00000004) {
      size += com.google.a.h.d(7, count);
    }
    if ((bits & 0x00000008) == 0x00000008) {
      size += com.google.a.h.b(8) + 1;
    }
    if ((bits & 0x00000010) == 0x00000010) {
      size += com.google.a.h.b(9, getLabelBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  public static com.google.a.x<Event> PARSER = new EventParser();

  @Override
  public final com.google.a.v f() {
    return newBuilder().mergeFrom(this);
  }

  private com.google.a.d
      getLabelBytes() {
    final Object ref = label;
    if (ref instanceof String) {
      final com.google.a.d b = 
          com.google.a.d.a((String) ref);
      label = b;
      return b;
    } else {
      return (com.google.a.d) ref;
    }
  }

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
