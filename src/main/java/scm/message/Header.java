package scm.message;

import java.io.IOException;

/**
 * Origin header of an {@link Event}. Its fields are not known: they are skipped when read.
 */
public final class Header extends
    com.google.a.k {
  private Header() {
    super((byte) 0);
  }
  private Header(byte marker) {
  }
  Header(char marker) {
    this();
  }
  private static final Header DEFAULT_INSTANCE = new Header((byte) 0);

  public static Header getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private Header(com.google.a.g input) throws com.google.a.p {
    try {
      boolean done = false;
      while (!done) {
        int tag = input.a();
        if (tag == 0 || !input.b(tag)) {
          done = true;
        }
      }
    } catch (com.google.a.p e) {
      e.a = this;
      throw e;
    } catch (IOException e) {
      com.google.a.p wrapped = new com.google.a.p(e.getMessage());
      wrapped.a = this;
      throw wrapped;
    }
  }

  public static com.google.a.x<Header> PARSER = new com.google.a.c<Header>() {
    @Override
    public Header a(com.google.a.g input, com.google.a.j extensionRegistry)
        throws com.google.a.p {
      return new Header(input);
    }
  };

  @Override
  public final void a(com.google.a.h output) throws IOException {
  }

  @Override
  public final boolean d() {
    return true;
  }

  @Override
  public final int e() {
    return 0;
  }

  @Override
  public final com.google.a.v f() {
    return toBuilder();
  }

  public HeaderBuilder toBuilder() {
    return newBuilder(this);
  }

  public static HeaderBuilder newBuilder(Header prototype) {
    return new HeaderBuilder().mergeFrom(prototype);
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }
}
