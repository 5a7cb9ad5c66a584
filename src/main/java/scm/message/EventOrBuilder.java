package scm.message;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Common type of {@link Event} and {@link EventBuilder}.
 */
public interface EventOrBuilder extends
    MessageLiteOrBuilder {
}
