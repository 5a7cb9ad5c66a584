/*
 * Collects the three values of an Attachment (name, a long and a string list) and turns them into
 * Attachment instances. Values arrive by merging an Attachment, which copies fields whose presence
 * bits are set and appends list entries, or by parsing a stream into a partial Attachment that is
 * merged the same way, even when parsing fails. buildPartial copies the fields into a new
 * Attachment and freezes the list, so message and builder share it until the next append makes a
 * private copy.
 */
package scm.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.UnmodifiableLazyStringList;

/**
 * Builder for {@link Attachment} messages.
 */
public final class ActionBuilder extends
    GeneratedMessageLite.Builder<Attachment, ActionBuilder>
    implements ActionOrBuilder {

  private Object name;

  private long timestamp;

  /**
   * Shared with an Attachment or the empty list unless bit 0x4 is set, in which case this builder
   * owns a mutable copy.
   */
  private LazyStringList items;
  // Presence bits; 0x4 means items is this builder's own mutable copy.
  private int bits;

  ActionBuilder() {
    name = "";
    items = LazyStringArrayList.EMPTY;
  }

  static ActionBuilder create() {
    return new ActionBuilder();
  }

  private ActionBuilder mergeFromStream(
      CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry) {

    try {
      Attachment parsedAttachment = null;
      try {
        parsedAttachment = Attachment.parser.parsePartialFrom(input, extensionRegistry);
      } catch (final InvalidProtocolBufferException e) {
        // Keeps what was read before the error, so the finally block merges it before the
        // exception propagates.
        parsedAttachment = (Attachment) e.getUnfinishedMessage();
        throw e;
      } finally {

        if (parsedAttachment != null) {
          mergeFrom(parsedAttachment);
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
  private ActionBuilder copyBuilder() {
    // buildPartial freezes the list, so afterwards both builders share it read-only and each
    // copies it on its next append.
    return new ActionBuilder().mergeFrom(buildPartial());
  }

  public final Attachment buildPartial() {
    Attachment attachment;
    int itemNumber = 0;

    attachment = new Attachment('\0');

    // Output bits 0x1 and 0x2 mirror the builder's, but both values are copied whether or not
    // their bit is set.
    if ((bits & 0x00000001) == 0x00000001) {
      itemNumber |= 0x00000001;
    }
    attachment.label = name;
    if ((bits & 0x00000002) == 0x00000002) {
      itemNumber |= 0x00000002;
    }
    attachment.weight = timestamp;
    // Wrapping the list and clearing 0x4 hands it to the message read-only; a later merge sees the
    // clear bit and copies before appending.
    if ((bits & 0x00000004) == 0x00000004) {
      items = new UnmodifiableLazyStringList(items);
      bits = (bits & ~0x00000004);
    }
    attachment.values = items;
    attachment.bits = itemNumber;
    return attachment;
  }

  @Override
  public final ActionBuilder mergeFrom(
      CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public final ActionBuilder mergeFrom(final Attachment attachment) {
    if (attachment == Attachment.getDefaultInstance()) {
      return this;
    }
    boolean hasBit0;

    hasBit0 = (attachment.bits & 0x00000001) == 0x00000001;
    if (hasBit0) {
      bits |= 0x00000001;
      name = attachment.label;

    }
    if ((attachment.bits & 0x00000002) == 0x00000002) {
      bits |= 0x00000002;
      timestamp = attachment.weight;
    }
    if (!attachment.values.isEmpty()) {
      // Example: an empty builder merged with [a] shares that list; merging [b] then finds 0x4
      // clear, copies [a], sets the bit and appends, giving [a, b].
      if (items.isEmpty()) {
        items = attachment.values;
        bits = (bits & ~0x00000004);
      } else {
        if ((bits & 0x00000004) != 0x00000004) {
          items = new LazyStringArrayList(items);
          bits |= 0x00000004;
        }
        items.addAll(attachment.values);
      }
    }
    return this;
  }

  @Override
  public final ActionBuilder clone() {
    return copyBuilder();
  }

  @Override
  public final Attachment getDefaultInstanceForType() {
    return Attachment.getDefaultInstance();
  }

  /**
   * @return whether the message is initialized.
   */
  @Override
  public final boolean isInitialized() {
    // No field is required, so this always reports ready.
    return true;
  }

  @Override
  public final Attachment build() {
    final Attachment result;
    
    result = buildPartial();

    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
