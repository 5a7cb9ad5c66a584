/*
 * Parses Event messages by passing input and registry to Event's stream constructor, whose partial
 * result travels with any parse error.
 */
package scm.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

final class EventParser extends
      AbstractParser<Event> {
    @Override
    public final Event parsePartialFrom(CodedInputStream input,
                                     final ExtensionRegistryLite extensionRegistry) {
      return new Event(input, extensionRegistry, (byte) 0);
    }
  }
