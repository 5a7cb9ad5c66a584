package scm.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Builder for {@link Dialog} messages.
 */
public final class DialogBuilder extends
    GeneratedMessageLite.Builder<Dialog, DialogBuilder>
    implements scm.message.DialogOrBuilder {

  // Presence bits of the optional fields.
  private int bits;
  private int sequence;
  // String or ByteString.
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
      CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry) {

    // A parse error still merges whatever fields were read before it, then rethrows.
    try {
      Dialog parsedDialog = null;
      try {
        parsedDialog = Dialog.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (final InvalidProtocolBufferException e) {
        // Keeps the fields read before the error, so the finally block merges them into this
        // builder too.
        parsedDialog = (Dialog) e.getUnfinishedMessage();
        throw e;
      } finally {

        if (parsedDialog != null) {
          mergeFrom(parsedDialog);
        }
      }
      return this;
    } catch (Throwable thrown) {
      // Rethrows checked exceptions unchanged; this override declares no IOException.
      throw rethrow(thrown);
    }
  }

  /**
   * @return a copy of this builder
   */
  private DialogBuilder copyBuilder() {
    // Copies through buildPartial, so presence bits carry over and no initialization check runs.
    return new DialogBuilder().mergeFrom(buildPartial());
  }

  public final Dialog buildPartial() {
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
    // Copying the presence bits lets mergeFrom of this message apply only the fields that were
    // set.
    dialog.bits = bits;
    return dialog;
  }

  @Override
  public final DialogBuilder mergeFrom(
      CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public final DialogBuilder mergeFrom(Dialog dialog) {
    // The default instance has no field set, so it is skipped by identity.
    if (dialog == Dialog.getDefaultInstance()) {
      return this;
    }
    // One bit per field: 0x1 sequence, 0x2 title, 0x4 body, 0x8 caption, 0x10 footer, 0x20 kind,
    // 0x40 priority, 0x80 visible, 0x100 level, 0x200 dismissable. Fields whose bit is clear keep
    // this builder's value.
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
    // A union: fields already marked stay marked, even when absent from dialog.
    bits |= from;
    return this;
  }

  @Override
  public final DialogBuilder clone() {
    return copyBuilder();
  }

  @Override
  public final Dialog getDefaultInstanceForType() {
    return Dialog.getDefaultInstance();
  }

  /**
   * @return whether the message is initialized.
   */
  @Override
  public final boolean isInitialized() {
    // Always true here, because the builder has no required fields to check.
    return true;
  }

  @Override
  public final Dialog build() {
    final Dialog result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so any throwable passes through as is. The return type only lets callers
    // write "throw rethrow(...)".
    throw (T) thrown;
  }
}
