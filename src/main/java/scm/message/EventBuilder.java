/*
 * Collects the five Event fields through setters or by merging an Event, and turns them into Event
 * instances. Setters and merges set the matching presence bit, and buildPartial copies fields and
 * bits into a new Event. Stream input is parsed into a partial Event and merged, including after a
 * parse failure. Since Event reports itself always ready, build never throws for lack of fields.
 */
package scm.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Builder for {@link Event} messages.
 */
public final class EventBuilder extends
    GeneratedMessageLite.Builder<Event, EventBuilder>
    implements scm.message.EventOrBuilder {

  // Presence bits of the optional fields.
  public int bits;
  /**
   * Public and mutable; buildPartial passes this reference straight to the Event.
   */
  public Header origin = Header.getDefaultInstance();

  private SourceType sourceType = SourceType.UNKNOWN_SOURCE;

  private int count;

  private boolean enabled;

  // String or ByteString.
  private Object label = "";

  EventBuilder() {}

  private EventBuilder mergeFromStream(
      CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry) {

    try {
      Event parsedEvent = null;
      try {
        parsedEvent = Event.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (final InvalidProtocolBufferException e) {
        // The fields read before the error are merged in the finally block before the exception
        // propagates.
        parsedEvent = (Event) e.getUnfinishedMessage();
        throw e;
      } finally {

        if (parsedEvent != null) {
          mergeFrom(parsedEvent);
        }
      }
      return this;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static scm.message.EventBuilder create() {
    return new scm.message.EventBuilder();
  }

  /**
   * @return a copy of this builder
   */
  private EventBuilder copyBuilder() {
    // Snapshot via buildPartial; buildPartial always returns a new Event, so mergeFrom's
    // default-instance shortcut is never taken here.
    return new scm.message.EventBuilder().mergeFrom(buildPartial());
  }

  public final Event buildPartial() {
    Event event = new Event('\0');

    // Bits 0x1 to 0x10 are copied one for one, so the Event's bits equal the builder's masked to
    // the low five.
    int itemNumber = 0;

    if ((bits & 0x00000001) == 0x00000001) {
      itemNumber |= 0x00000001;
    }
    event.origin = origin;
    if ((bits & 0x00000002) == 0x00000002) {
      itemNumber |= 0x00000002;
    }
    event.sourceType = sourceType;
    if ((bits & 0x00000004) == 0x00000004) {
      itemNumber |= 0x00000004;
    }
    event.count = count;
    if ((bits & 0x00000008) == 0x00000008) {
      itemNumber |= 0x00000008;
    }
    event.enabled = enabled;
    if ((bits & 0x00000010) == 0x00000010) {
      itemNumber |= 0x00000010;
    }
    // The Event receives the same label object; later setters replace this field instead of
    // changing the object, so a built Event keeps its values.
    event.label = label;
    event.bits = itemNumber;
    return event;
  }

  @Override
  public final EventBuilder mergeFrom(
      CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public final Event build() {
    final Event result = buildPartial();
    // Event.isInitialized always returns true, so this check passes.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public final EventBuilder setCount(int value) {
    bits |= 0x00000004;
    count = value;
    return this;
  }

  public final EventBuilder setLabel(String value) {
    // Null is rejected before the bit is set, so the builder is unchanged on failure.
    if (value == null) {
      throw new NullPointerException();
    }
    bits |= 0x00000010;
    label = value;

    return this;
  }

  public final EventBuilder mergeFrom(Event event) {
    if (event == Event.getDefaultInstance()) {
      return this;
    }
    boolean hasBit0;

    hasBit0 = (event.bits & 0x00000001) == 0x00000001;
    if (hasBit0) {
      final scm.message.Header origin = event.origin;
      // Merges Headers only when this builder already has a non-default one; otherwise the
      // incoming Header replaces it.
      if ((bits & 0x00000001) == 0x00000001
          && this.origin != scm.message.Header.getDefaultInstance()) {
        this.origin = scm.message.Header.newBuilder(this.origin).mergeFrom(origin).buildPartial();
      } else {
        this.origin = origin;
      }
      bits |= 0x00000001;
    }
    if ((event.bits & 0x00000002) == 0x00000002) {
      setSourceType(event.sourceType);
    }
    if ((event.bits & 0x00000004) == 0x00000004) {
      setCount(event.count);
    }
    if ((event.bits & 0x00000008) == 0x00000008) {
      setEnabled(event.enabled);
    }
    hasBit0 = (event.bits & 0x00000010) == 0x00000010;
    if (hasBit0) {
      bits |= 0x00000010;
      // Copied as is, so the label may be a ByteString and does not pass setLabel's null check.
      label = event.label;

    }
    return this;
  }

  public final EventBuilder setSourceType(scm.message.SourceType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bits |= 0x00000002;
    sourceType = value;
    return this;
  }

  public final EventBuilder setEnabled(boolean value) {
    bits |= 0x00000008;
    enabled = value;
    return this;
  }

  @Override
  public final EventBuilder clone() {
    return copyBuilder();
  }

  @Override
  public final Event getDefaultInstanceForType() {
    return Event.getDefaultInstance();
  }

  /**
   * @return whether the message is initialized.
   */
  @Override
  public final boolean isInitialized() {
    // No field is required, so the builder is always ready.
    return true;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
