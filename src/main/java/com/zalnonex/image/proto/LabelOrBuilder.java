/*
 * Marker interface implemented by both Label and LabelBuilder; it adds no methods.
 */
package com.zalnonex.image.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LabelOrBuilder extends MessageLiteOrBuilder {
}
