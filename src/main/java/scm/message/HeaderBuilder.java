package scm.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for {@link Header} messages.
 */
public final class HeaderBuilder extends
    GeneratedMessageLite.Builder<Header, HeaderBuilder> {

  HeaderBuilder() {}

  /**
   * Header holds no fields, so merging changes nothing.
   */
  public final HeaderBuilder mergeFrom(Header header) {
    return this;
  }

  public final Header buildPartial() {
    return new Header('\0');
  }

  @Override
  public final HeaderBuilder mergeFrom(
      CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    // The parse only consumes the input; its result carries no data.
    mergeFrom(Header.PARSER.parsePartialFrom(input, extensionRegistry));
    return this;
  }

  @Override
  public final HeaderBuilder clone() {
    // With no state, a fresh builder is the same as a copy.
    return new HeaderBuilder();
  }

  @Override
  public final Header getDefaultInstanceForType() {
    return Header.getDefaultInstance();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final Header build() {
    return buildPartial();
  }
}
