/*
 * Holds one message with a text label, a 64-bit weight and a repeated list of strings, and
 * converts it to and from the protocol buffer wire format. AttachmentParser builds instances
 * through the stream constructor, which reads tagged fields until end of input and records in bits
 * which singular fields were present. writeTo and getSerializedSize read that same presence mask,
 * so an unset label or weight is never written. The serialized size is computed once and cached,
 * and writeTo computes it before writing anything.
 */
package scm.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Attachment extends GeneratedMessageLite implements ActionOrBuilder {
    /**
     * Stateless parser shared by all callers; Manifest's stream constructor uses it to read each
     * embedded attachment of field 11.
     */
    public static Parser<Attachment> parser = new AttachmentParser();
    /**
     * Built with the byte constructor, which sets no fields; the static block fills in defaults,
     * so this instance has an empty label, zero weight, no values and presence bits 0, and
     * serializes to zero bytes.
     */
    private static final Attachment defaultInstance = new Attachment((byte) 0);
    /**
     * Presence mask for singular fields: 1 means label was set and 2 means weight was set; the
     * repeated values need no bit because an empty list means absent.
     */
    int bits;
    LazyStringList values;
    /**
     * Holds either a String or a ByteString; parsing stores raw bytes, and labelBytes replaces a
     * String with its UTF-8 encoding on first use.
     */
    public Object label;
    long weight;
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; once set, the cached value is returned, so fields must not change
     * after the first size call.
     */
    private int memoizedSerializedSize = -1;

    static {
        // Runs after defaultInstance is assigned, so the shared default gets an empty label and
        // the shared empty list instead of nulls.
        defaultInstance.initFields();
    }

    private Attachment() {
    }

    private Attachment(byte b) {
    }

    /**
     * Package-visible route to the no-argument constructor; it sets no fields, so label and values
     * stay null until the caller assigns them.
     */
    Attachment(char c) {
        this();
    }

    private Attachment(CodedInputStream stream) {
        try {
            // Bit 4 records that values has been replaced by a fresh mutable list; until then it
            // is the shared empty list from initFields, which must not be appended to.
            int mutable_bitField0_ = 0;
            initFields();

            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = stream.readTag();
                        switch (tag) {
                            // readTag returns 0 at end of input, which ends the loop normally.
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with the length-delimited wire type; the label
                            // bytes are kept undecoded.
                            case 10:
                                this.bits |= 1;
                                this.label = stream.readBytes();
                                break;
                            // Tag 16 is field 2 as a varint; a negative weight takes ten bytes on
                            // the wire.
                            case 16:
                                this.bits |= 2;
                                this.weight = stream.readInt64();
                                break;
                            // Tag 26 is field 3; each occurrence appends one string, so duplicates
                            // are kept in arrival order.
                            case 26:
                                if ((mutable_bitField0_ & 0x4) != 4) {
                                    this.values = new LazyStringArrayList();
                                    mutable_bitField0_ |= 4;
                                }
                                this.values.add(stream.readBytes());
                                break;
                            default:
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which also stops parsing.
                                if (!stream.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message so callers can recover the fields
                        // read before the error.
                        e.setUnfinishedMessage(this);
                        throw e;
                    } catch (IOException e) {
                        // Other I/O failures are reported as InvalidProtocolBufferException
                        // carrying the partial message too.
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw ex;
                    }
                } catch (Throwable e) {
                    // Freezes the list even on failure, so the unfinished message carried by the
                    // exception is read-only like a complete one.
                    if ((mutable_bitField0_ & 0x4) == 4)
                        this.values = new UnmodifiableLazyStringList(this.values);
                    throw e;
                }
            }
            // On success the accumulated list is frozen as well; if field 3 never appeared, values
            // stays the shared empty list.
            if ((mutable_bitField0_ & 0x4) == 4)
                this.values = new UnmodifiableLazyStringList(this.values);
        } catch (Throwable undeclared) {
            // The constructor declares no checked exceptions, so rethrow lets
            // InvalidProtocolBufferException reach AttachmentParser's caller unchanged.
            throw rethrow(undeclared);
        }
    }

    /**
     * The byte argument only selects this overload for AttachmentParser and is ignored.
     */
    Attachment(CodedInputStream stream, byte b) {
        this(stream);
    }

    public static Attachment getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Caches the UTF-8 encoding in place of a String, so repeated sizing and writing encode it
     * once; for example label "ab" becomes a two-byte ByteString.
     */
    private ByteString labelBytes() {
        Object ref = this.label;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.label = b;
            return b;
        }
        return (ByteString) ref;
    }

    private void initFields() {
        this.label = "";
        this.weight = 0L;
        this.values = LazyStringArrayList.EMPTY;
    }

    public static ActionBuilder newBuilder() {
        return ActionBuilder.create();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        // Memoization only; with no required fields the answer is always true.
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; the returned value is not needed here.
        getSerializedSize();
        if ((this.bits & 0x1) == 1) {
            output.writeBytes(1, labelBytes());
        }
        if ((this.bits & 0x2) == 2) {
            output.writeInt64(2, this.weight);
        }
        for (int i = 0; i < this.values.size(); i++)
            output.writeBytes(3, this.values.getByteString(i));
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Example: label "hi", weight 5 and values ["x"] give 4 (tag, length, two bytes) plus 2
        // (tag, one varint byte) plus 2 of value data plus 1 tag byte, 9 in total.
        size = 0;
        if ((this.bits & 0x1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, labelBytes());
        }
        if ((this.bits & 0x2) == 2) {
            size += CodedOutputStream.computeInt64Size(2, this.weight);
        }
        int dataSize = 0;
        for (int i = 0; i < this.values.size(); i++) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.values.getByteString(i));
        }
        size += dataSize;
        // Field 3's tag fits in one byte, so each element adds one tag byte on top of the
        // length-prefixed data summed above.
        size += 1 * this.values.size();

        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final ActionBuilder toBuilder() {
        return newBuilder().mergeFrom(this);
    }

    @Override
    public final ActionBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public final Attachment getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Parser<Attachment> getParserForType() {
        return parser;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
