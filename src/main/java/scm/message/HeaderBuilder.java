package scm.message;

/**
 * Builder for {@link Header} messages.
 */
public final class HeaderBuilder extends
    com.google.a.l {

  HeaderBuilder() {}

  public final HeaderBuilder mergeFrom(Header header) {
    return this;
  }

  public final Header buildPartial() {
    return new Header('\0');
  }

  @Override
  public final com.google.a.b a(
      com.google.a.g input,
      final com.google.a.j extensionRegistry) throws java.io.IOException {
    mergeFrom(Header.PARSER.a(input, extensionRegistry));
    return this;
  }

  @Override
  public final com.google.a.l b() {
    return new HeaderBuilder();
  }

  @Override
  public final com.google.a.b c() {
    return new HeaderBuilder();
  }

  @Override
  public final Object clone() {
    return new HeaderBuilder();
  }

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
    return buildPartial();
  }
}
