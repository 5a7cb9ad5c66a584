package scm.message;

import java.io.IOException;

/**
 * Dialog message: sequence, texts, kind, priority, level and display flags.
 */
public final class Dialog extends
    com.google.a.k
    implements scm.message.DialogOrBuilder {
  private Dialog() {
    super((byte) 0);
  }
  private Dialog(byte marker) {
    
  }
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

  public static Dialog parseFrom(byte[] data) throws com.google.a.p {
    return PARSER.a(data);
  }

  private Dialog(
      com.google.a.g input) {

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
            case 8: {
              bits |= 0x00000001;
              sequence = input.f();
              break;
            }
            case 18: {
              bits |= 0x00000002;
              title = input.e();
              break;
            }
            case 26: {
              bits |= 0x00000004;
              body = input.e();
              break;
            }
            case 34: {
              bits |= 0x00000008;
              caption = input.e();
              break;
            }
            case 42: {
              bits |= 0x00000010;
              footer = input.e();
              break;
            }
            case 48: {
              DialogType kind;

              final int rawValue = input.f();
              kind = DialogType.valueOf(rawValue);
              if (kind != null) {
                bits |= 0x00000020;
                this.kind = kind;
              }
              break;
            }
            case 56: {
              bits |= 0x00000040;
              priority = input.f();
              break;
            }
            case 64: {
              bits |= 0x00000080;
              visible = input.d();
              break;
            }
            case 72: {
              bits |= 0x00000100;
              level = input.f();
              break;
            }
            case 80: {
              bits |= 0x00000200;
              dismissable = input.d();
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

  Dialog(com.google.a.g input, byte marker) {
    this(input);
  }

  // Presence bits of the optional fields.
  int bits;
  public int sequence;
  // The text fields hold a String or a com.google.a.d, converted lazily.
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
  public final void a(
      final com.google.a.h output) throws IOException {
    
    e();
    if ((bits & 0x00000001) == 0x00000001) {
      output.a(1, sequence);
    }
    if ((bits & 0x00000002) == 0x00000002) {
      output.a(2, getTitleBytes());
    }
    if ((bits & 0x00000004) == 0x00000004) {
      output.a(3, getBodyBytes());
    }
    if ((bits & 0x00000008) == 0x00000008) {
      output.a(4, getCaptionBytes());
    }
    if ((bits & 0x00000010) == 0x00000010) {
      output.a(5, getFooterBytes());
    }
    if ((bits & 0x00000020) == 0x00000020) {
      output.c(6, kind.value);
    }
    if ((bits & 0x00000040) == 0x00000040) {
      output.a(7, priority);
    }
    if ((bits & 0x00000080) == 0x00000080) {
      output.a(8, visible);
    }
    if ((bits & 0x00000100) == 0x00000100) {
      output.a(9, level);
    }
    if ((bits & 0x00000200) == 0x00000200) {
      output.a(10, dismissable);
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
      size += com.google.a.h.d(1, sequence);
    }
    if ((bits & 0x00000002) == 0x00000002) {
      size += com.google.a.h.b(2, getTitleBytes());
    }
    if ((bits & 0x00000004) == 0x00000004) {
      size += com.google.a.h.b(3, getBodyBytes());
    }
    if ((bits & 0x00000008) == 0x00000008) {
      size += com.google.a.h.b(4, getCaptionBytes());
    }
    if ((bits & 0x00000010) == 0x00000010) {
      size += com.google.a.h.b(5, getFooterBytes());
    }
    if ((bits & 0x00000020) == 0x00000020) {
      size += com.google.a.h.e(6, kind.value);
    }
    if ((bits & 0x00000040) == 0x00000040) {
      size += com.google.a.h.d(7, priority);
    }
    if ((bits & 0x00000080) == 0x00000080) {
      size += com.google.a.h.b(8) + 1;
    }
    if ((bits & 0x00000100) == 0x00000100) {
      size += com.google.a.h.d(9, level);
    }
    if ((bits & 0x00000200) == 0x00000200) {
      size += com.google.a.h.b(10) + 1;
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  public static com.google.a.x<Dialog> PARSER = new DialogParser();

  @Override
  public final com.google.a.v f() {
    return newBuilder().mergeFrom(this);
  }

  public final boolean hasTitle() {
    return (bits & 0x00000002) == 0x00000002;
  }
  public final String getTitle() {
    final Object ref = title;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final com.google.a.d bs = 
          (com.google.a.d) ref;
      final String s = bs.d();
      if (bs.e()) {
        title = s;
      }
      return s;
    }
  }
  private com.google.a.d
      getTitleBytes() {
    final Object ref = title;
    if (ref instanceof String) {
      final com.google.a.d b = 
          com.google.a.d.a((String) ref);
      title = b;
      return b;
    } else {
      return (com.google.a.d) ref;
    }
  }

  public final String getBody() {
    final Object ref = body;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final com.google.a.d bs = 
          (com.google.a.d) ref;
      final String s = bs.d();
      if (bs.e()) {
        body = s;
      }
      return s;
    }
  }
  private com.google.a.d
      getBodyBytes() {
    final Object ref = body;
    if (ref instanceof String) {
      final com.google.a.d b = 
          com.google.a.d.a((String) ref);
      body = b;
      return b;
    } else {
      return (com.google.a.d) ref;
    }
  }

  public final String getCaption() {
    final Object ref = caption;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final com.google.a.d bs = 
          (com.google.a.d) ref;
      final String s = bs.d();
      if (bs.e()) {
        caption = s;
      }
      return s;
    }
  }
  private com.google.a.d
      getCaptionBytes() {
    final Object ref = caption;
    if (ref instanceof String) {
      final com.google.a.d b = 
          com.google.a.d.a((String) ref);
      caption = b;
      return b;
    } else {
      return (com.google.a.d) ref;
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
      final com.google.a.d bs = 
          (com.google.a.d) ref;
      final String s = bs.d();
      if (bs.e()) {
        footer = s;
      }
      return s;
    }
  }
  private com.google.a.d
      getFooterBytes() {
    final Object ref = footer;
    if (ref instanceof String) {
      final com.google.a.d b = 
          com.google.a.d.a((String) ref);
      footer = b;
      return b;
    } else {
      return (com.google.a.d) ref;
    }
  }

  public final boolean hasLevel() {
    return (bits & 0x00000100) == 0x00000100;
  }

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
