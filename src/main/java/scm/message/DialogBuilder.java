package scm.message;

/**
 * Builder for {@link Dialog} messages.
 */
public final class DialogBuilder extends
    com.google.a.l
    implements scm.message.DialogOrBuilder {

  // Presence bits of the optional fields.
  private int bits;
  private int sequence;
  // String or com.google.a.d.
  private Object title = "";
  private Object body = "";
  private Object caption = "";
  private Object footer = "";
  private DialogType kind = DialogType.DIALOG;
  private int priority;
  private boolean visible;
  private int level;
  private boolean dismissable;

  DialogBuilder() {}

  static DialogBuilder create() {
    return new DialogBuilder();
  }

  private DialogBuilder mergeFromStream(
      com.google.a.g input,
      final com.google.a.j extensionRegistry) {

    try {
      Dialog parsedDialog = null;
      try {
        parsedDialog = Dialog.PARSER.a(input, extensionRegistry);
      } catch (final com.google.a.p e) {
        parsedDialog = (Dialog) e.a;
        throw e;
      } finally {

        if (parsedDialog != null) {
          mergeFrom(parsedDialog);
        }
      }
      return this;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * @return a copy of this builder
   */
  private DialogBuilder copyBuilder() {
    return new DialogBuilder().mergeFrom(buildPartial());
  }

  private Dialog buildPartial() {
    Dialog dialog = new Dialog('\0');
    dialog.sequence = sequence;
    dialog.title = title;
    dialog.body = body;
    dialog.caption = caption;
    dialog.footer = footer;
    dialog.kind = kind;
    dialog.priority = priority;
    dialog.visible = visible;
    dialog.level = level;
    dialog.dismissable = dismissable;
    dialog.bits = bits;
    return dialog;
  }

  @Override
  public final com.google.a.b a(
      com.google.a.g input,
      final com.google.a.j extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public final DialogBuilder mergeFrom(Dialog dialog) {
    if (dialog == Dialog.getDefaultInstance()) {
      return this;
    }
    int from = dialog.bits;
    if ((from & 0x00000001) == 0x00000001) {
      sequence = dialog.sequence;
    }
    if ((from & 0x00000002) == 0x00000002) {
      title = dialog.title;
    }
    if ((from & 0x00000004) == 0x00000004) {
      body = dialog.body;
    }
    if ((from & 0x00000008) == 0x00000008) {
      caption = dialog.caption;
    }
    if ((from & 0x00000010) == 0x00000010) {
      footer = dialog.footer;
    }
    if ((from & 0x00000020) == 0x00000020) {
      kind = dialog.kind;
    }
    if ((from & 0x00000040) == 0x00000040) {
      priority = dialog.priority;
    }
    if ((from & 0x00000080) == 0x00000080) {
      visible = dialog.visible;
    }
    if ((from & 0x00000100) == 0x00000100) {
      level = dialog.level;
    }
    if ((from & 0x00000200) == 0x00000200) {
      dismissable = dialog.dismissable;
    }
    bits |= from;
    return this;
  }

  @Override
  public final com.google.a.l b() {
    return copyBuilder();
  }

  @Override
  public final com.google.a.b c() {
    return copyBuilder();
  }

  @Override
  public final Object clone() {
    return copyBuilder();
  }

  /**
   * @return whether the message is initialized.
   */
  @Override
  public final boolean d() {
    return true;
  }

  @Override
  public final com.google.a.u e() {
    return buildPartial();
  }

  @Override
  public final com.google.a.u f() {
    final Dialog result = buildPartial();
    if (!result.d()) {
      throw new com.google.a.ac();
    }
    return result;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
