/*
 * Parses a Manifest by delegating to its stream constructor, which reads every field, including
 * embedded attachments.
 */
package scm.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

final class ManifestParser extends AbstractParser<Manifest> {
    @Override
    public final Manifest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensions) {
        return new Manifest(input, extensions, (byte) 0);
    }
}
