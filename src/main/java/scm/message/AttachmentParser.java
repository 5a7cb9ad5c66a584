/*
 * Parses an Attachment by handing the stream to Attachment's stream constructor, which does all
 * field decoding.
 */
package scm.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

final class AttachmentParser extends AbstractParser<Attachment> {
    @Override
    public final Attachment parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensions) {
        return new Attachment(input, (byte) 0);
    }
}
