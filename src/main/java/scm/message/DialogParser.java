/*
 * Parses Dialog messages by handing the input to Dialog's stream constructor; the registry
 * argument is unused.
 */
package scm.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

final class DialogParser extends
      AbstractParser<Dialog> {
    @Override
    public final Dialog parsePartialFrom(CodedInputStream input,
                                     final ExtensionRegistryLite extensionRegistry) {
      return new Dialog(input, (byte) 0);
    }
  }
