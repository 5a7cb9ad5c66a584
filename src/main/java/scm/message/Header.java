package scm.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Origin header of an {@link Event}. Its fields are not known: they are skipped when read.
 */
public final class Header extends
    GeneratedMessageLite {
  private Header() {
  }
  private Header(byte marker) {
  }
  Header(char marker) {
    this();
  }
  /**
   * The default instance comes from the byte-marker constructor, which sets nothing.
   */
  private static final Header DEFAULT_INSTANCE = new Header((byte) 0);

  public static Header getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private Header(CodedInputStream input) throws InvalidProtocolBufferException {
    try {
      boolean done = false;
      // Stops at end of input (tag 0) or at an end-group tag, where skipField returns false. Every
      // field is skipped and nothing is kept.
      while (!done) {
        int tag = input.readTag();
        if (tag == 0 || !input.skipField(tag)) {
          done = true;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly read header; since no field is stored, it is always empty.
      e.setUnfinishedMessage(this);
      throw e;
    } catch (IOException e) {
      // Other I/O errors are wrapped to fit the exception the parser declares.
      InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
      wrapped.setUnfinishedMessage(this);
      throw wrapped;
    }
  }

  public static Parser<Header> PARSER = new AbstractParser<Header>() {
    @Override
    public Header parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new Header(input);
    }
  };

  /**
   * Writes nothing, matching getSerializedSize of 0, so a round trip drops every field read.
   */
  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final int getSerializedSize() {
    return 0;
  }

  @Override
  public HeaderBuilder toBuilder() {
    return newBuilder(this);
  }

  @Override
  public final HeaderBuilder newBuilderForType() {
    return new HeaderBuilder();
  }

  @Override
  public final Header getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Parser<Header> getParserForType() {
    return PARSER;
  }

  public static HeaderBuilder newBuilder(Header prototype) {
    return new HeaderBuilder().mergeFrom(prototype);
  }

  @Override
  protected final Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }
}
