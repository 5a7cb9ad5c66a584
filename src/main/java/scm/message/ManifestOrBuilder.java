/*
 * Marker interface implemented by Manifest and ManifestBuilder; it adds no methods.
 */
package scm.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ManifestOrBuilder extends MessageLiteOrBuilder {
}
