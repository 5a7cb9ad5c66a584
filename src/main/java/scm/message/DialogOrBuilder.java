package scm.message;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Common type of {@link Dialog} and {@link DialogBuilder}.
 */
public interface DialogOrBuilder extends
    MessageLiteOrBuilder {
}
