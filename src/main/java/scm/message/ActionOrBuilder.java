package scm.message;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Common type of {@link Attachment} and {@link ActionBuilder}.
 */
public interface ActionOrBuilder extends
    MessageLiteOrBuilder {
}
