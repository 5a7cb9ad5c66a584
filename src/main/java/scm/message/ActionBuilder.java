package scm.message;

/**
 * Builder for {@link Attachment} messages.
 */
public final class ActionBuilder extends
    com.google.a.l
    implements ActionOrBuilder {

  private Object name;

  private long timestamp;

  private com.google.a.r items;
  // Presence bits; 0x4 means items is this builder's own mutable copy.
  private int bits;

  ActionBuilder() {
    name = "";
    items = com.google.a.q.a;
  }

  static ActionBuilder create() {
    return new ActionBuilder();
  }

  private ActionBuilder mergeFromStream(
      com.google.a.g input,
      final com.google.a.j extensionRegistry) {

    try {
      Attachment parsedAttachment = null;
      try {
        parsedAttachment = Attachment.parser.a(input, extensionRegistry);
      } catch (final com.google.a.p e) {
        parsedAttachment = (Attachment) e.a;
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
    return new ActionBuilder().mergeFrom(buildPartial());
  }

  private Attachment buildPartial() {
    Attachment attachment;
    int itemNumber = 0;

    attachment = new Attachment('\0');

    if ((bits & 0x00000001) == 0x00000001) {
      itemNumber |= 0x00000001;
    }
    attachment.label = name;
    if ((bits & 0x00000002) == 0x00000002) {
      itemNumber |= 0x00000002;
    }
    attachment.weight = timestamp;
    if ((bits & 0x00000004) == 0x00000004) {
      items = new com.google.a.ad(items);
      bits = (bits & ~0x00000004);
    }
    attachment.values = items;
    attachment.bits = itemNumber;
    return attachment;
  }

  @Override
  public final com.google.a.b a(
      com.google.a.g input,
      final com.google.a.j extensionRegistry) {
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
      if (items.isEmpty()) {
        items = attachment.values;
        bits = (bits & ~0x00000004);
      } else {
        if ((bits & 0x00000004) != 0x00000004) {
          items = new com.google.a.q(items);
          bits |= 0x00000004;
        }
        items.addAll(attachment.values);
      }
    }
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
    final Attachment result;
    
    result = buildPartial();

    return result;
  }


  @Override
  public final com.google.a.u f() {
    final Attachment result;
    
    result = buildPartial();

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
