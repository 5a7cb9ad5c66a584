/*
 * Holds nine repeated fields (seven string lists, a list of 32-bit codes and a list of embedded
 * Attachment messages) and three singular fields (summary, active, description), and converts them
 * to and from the protocol buffer wire format. ManifestParser invokes the stream constructor,
 * which reads tagged fields, freezes every list it filled and records singular presence in bits.
 * ManifestBuilder creates instances through the char constructor, assigns every field directly,
 * and reads existing instances back through the package-visible fields when merging.
 * getSerializedSize caches its result, and writeTo calls it first and then emits fields in order
 * of field number, 1 to 12.
 */
package scm.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Manifest extends GeneratedMessageLite implements ManifestOrBuilder {
    /**
     * Shared parser; ManifestBuilder.mergeFromStream parses stream input through it.
     */
    public static Parser<Manifest> parser = new ManifestParser();
    /**
     * Built by the byte constructor with no fields set; the static block gives it empty lists,
     * empty strings and false, and ManifestBuilder.mergeFrom skips it by identity.
     */
    private static final Manifest defaultInstance = new Manifest((byte) 0);
    /**
     * Presence mask for singular fields: 1 summary, 2 active, 4 description; repeated fields need
     * no bit because an empty list means absent.
     */
    int bits;
    LazyStringList tags;
    List<Integer> codes;
    /**
     * Holds a String or a ByteString, as description does; getSummary caches the decoded String
     * and summaryBytes caches the encoded bytes in this same field.
     */
    Object summary;
    public boolean active;
    public List<Attachment> attachments;
    LazyStringList titles;
    LazyStringList authors;
    LazyStringList genres;
    LazyStringList editors;
    LazyStringList publishers;
    public LazyStringList notes;
    public Object description;
    /**
     * -1 means not yet computed; only 1 is ever stored, since there are no required fields.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs; after that the cached value is returned unchanged.
     */
    private int memoizedSize = -1;

    static {
        // Runs after defaultInstance is assigned, so the shared default holds the initFields
        // defaults rather than nulls.
        defaultInstance.initFields();
    }

    /**
     * Leaves all fields null; ManifestBuilder.buildInternal assigns each of them and bits right
     * after construction.
     */
    Manifest(char c) {
        this();
    }

    private Manifest() {
    }

    private Manifest(byte b) {
    }

    private Manifest(CodedInputStream input, ExtensionRegistryLite extensions) {
        try {
            initFields();

            // Records which repeated fields already have a fresh mutable list: 1 tags, 2 titles, 4
            // authors, 8 genres, 0x10 editors, 0x20 publishers, 0x40 codes, 0x200 notes, 0x400
            // attachments; 0x80 and 0x100 are not used here.
            int mutableBits = 0;
            // Nonzero ends the loop; it is set at end of input or when skipField refuses a tag.
            int i = 0;

            while (i == 0) {
                try {
                    try {
                        int tag = input.readTag();
                        // Tag is the field number shifted left by three, combined with the wire type.
                        switch (tag) {
                            case 0:
                                // Tag 0 means the input is exhausted.
                                i = 1;
                                break;
                            case 10:
                                // The first occurrence replaces the shared empty list from
                                // initFields with a new list, since the shared one must not be
                                // appended to; later occurrences append in order. The same pattern
                                // repeats for tags 18, 26, 34, 42 and 50 (fields 2 to 6).
                                if ((mutableBits & 0x1) != 1) {
                                    this.tags = new LazyStringArrayList();
                                    mutableBits |= 1;
                                }
                                this.tags.add(input.readBytes());
                                break;
                            case 18:
                                if ((mutableBits & 0x2) != 2) {
                                    this.titles = new LazyStringArrayList();
                                    mutableBits |= 2;
                                }
                                this.titles.add(input.readBytes());
                                break;
                            case 26:
                                if ((mutableBits & 0x4) != 4) {
                                    this.authors = new LazyStringArrayList();
                                    mutableBits |= 4;
                                }
                                this.authors.add(input.readBytes());
                                break;
                            case 34:
                                if ((mutableBits & 0x8) != 8) {
                                    this.genres = new LazyStringArrayList();
                                    mutableBits |= 8;
                                }
                                this.genres.add(input.readBytes());
                                break;
                            case 42:
                                if ((mutableBits & 0x10) != 16) {
                                    this.editors = new LazyStringArrayList();
                                    mutableBits |= 16;
                                }
                                this.editors.add(input.readBytes());
                                break;
                            case 50:
                                if ((mutableBits & 0x20) != 32) {
                                    this.publishers = new LazyStringArrayList();
                                    mutableBits |= 32;
                                }
                                this.publishers.add(input.readBytes());
                                break;
                            case 56:
                                // Tag 56 is field 7 sent unpacked, one varint per tag; a negative
                                // code is sign-extended and takes ten bytes.
                                if ((mutableBits & 0x40) != 64) {
                                    this.codes = new ArrayList<>();
                                    mutableBits |= 64;
                                }
                                this.codes.add(Integer.valueOf(input.readInt32()));
                                break;
                            case 58:
                                // Packed form: read values up to the pushed length limit.
                                int limit = input.pushLimit(input.readRawVarint32());

                                // A zero-length packed run allocates nothing and leaves codes as
                                // the shared empty list; an existing list is reused, so unpacked
                                // and packed runs mix into one sequence. Example: the bytes 58, 3,
                                // 1, 2, 3 append 1, 2 and 3.
                                if (((mutableBits & 0x40) != 64) && (input.getBytesUntilLimit() > 0)) {
                                    this.codes = new ArrayList<>();
                                    mutableBits |= 64;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    this.codes.add(Integer.valueOf(input.readInt32()));
                                }
                                // Restores the outer limit returned by pushLimit so reading
                                // continues after the packed run.
                                input.popLimit(limit);
                                break;
                            case 66:
                                // Singular fields simply overwrite, so when a field appears twice
                                // the later value wins.
                                this.bits |= 1;
                                this.summary = input.readBytes();
                                break;
                            case 72:
                                this.bits |= 2;
                                // Tag 72 is field 9 as a varint bool.
                                this.active = input.readBool();
                                break;
                            case 82:
                                if ((mutableBits & 0x200) != 512) {
                                    this.notes = new LazyStringArrayList();
                                    mutableBits |= 512;
                                }
                                this.notes.add(input.readBytes());
                                break;
                            case 90:
                                if ((mutableBits & 0x400) != 1024) {
                                    this.attachments = new ArrayList<>();
                                    mutableBits |= 1024;
                                }
                                // readMessage reads the length prefix, limits the stream to it and
                                // lets Attachment's parser decode the embedded message.
                                this.attachments.add(input.readMessage(Attachment.parser, extensions));
                                break;
                            case 98:
                                this.bits |= 4;
                                this.description = input.readBytes();
                                break;
                            default:
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which also stops parsing.
                                if (!input.skipField(tag)) {
                                    i = 1;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message so a caller such as
                        // ManifestBuilder.mergeFromStream can still use the fields read before the
                        // error.
                        e.setUnfinishedMessage(this);
                        throw e;
                    } catch (IOException e) {
                        // Other I/O failures become InvalidProtocolBufferException carrying the
                        // partial message.
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw ex;
                    }
                } catch (Throwable e) {
                    // On failure each list filled so far is frozen before rethrowing, so the
                    // unfinished message is read-only; codes and attachments use Collections
                    // wrappers because they are not string lists.
                    if ((mutableBits & 0x1) == 1) {
                        this.tags = new UnmodifiableLazyStringList(this.tags);
                    }
                    if ((mutableBits & 0x2) == 2) {
                        this.titles = new UnmodifiableLazyStringList(this.titles);
                    }
                    if ((mutableBits & 0x4) == 4) {
                        this.authors = new UnmodifiableLazyStringList(this.authors);
                    }
                    if ((mutableBits & 0x8) == 8) {
                        this.genres = new UnmodifiableLazyStringList(this.genres);
                    }
                    if ((mutableBits & 0x10) == 16) {
                        this.editors = new UnmodifiableLazyStringList(this.editors);
                    }
                    if ((mutableBits & 0x20) == 32) {
                        this.publishers = new UnmodifiableLazyStringList(this.publishers);
                    }
                    if ((mutableBits & 0x40) == 64) {
                        this.codes = Collections.unmodifiableList(this.codes);
                    }
                    if ((mutableBits & 0x200) == 512) {
                        this.notes = new UnmodifiableLazyStringList(this.notes);
                    }
                    if ((mutableBits & 0x400) == 1024)
                        this.attachments = Collections.unmodifiableList(this.attachments);
                    throw e;
                }
            }
            // Same freezing after a clean end; lists never seen keep the shared empty defaults
            // from initFields.
            if ((mutableBits & 0x1) == 1) {
                this.tags = new UnmodifiableLazyStringList(this.tags);
            }
            if ((mutableBits & 0x2) == 2) {
                this.titles = new UnmodifiableLazyStringList(this.titles);
            }
            if ((mutableBits & 0x4) == 4) {
                this.authors = new UnmodifiableLazyStringList(this.authors);
            }
            if ((mutableBits & 0x8) == 8) {
                this.genres = new UnmodifiableLazyStringList(this.genres);
            }
            if ((mutableBits & 0x10) == 16) {
                this.editors = new UnmodifiableLazyStringList(this.editors);
            }
            if ((mutableBits & 0x20) == 32) {
                this.publishers = new UnmodifiableLazyStringList(this.publishers);
            }
            if ((mutableBits & 0x40) == 64) {
                this.codes = Collections.unmodifiableList(this.codes);
            }
            if ((mutableBits & 0x200) == 512) {
                this.notes = new UnmodifiableLazyStringList(this.notes);
            }
            if ((mutableBits & 0x400) == 1024)
                this.attachments = Collections.unmodifiableList(this.attachments);
        } catch (Throwable undeclared) {
            // The constructor declares no checked exceptions, so rethrow passes
            // InvalidProtocolBufferException to ManifestParser's caller unchanged.
            throw rethrow(undeclared);
        }
    }

    /**
     * The byte argument only selects this overload for ManifestParser and is ignored.
     */
    Manifest(CodedInputStream input, ExtensionRegistryLite extensions, byte b) {
        this(input, extensions);
    }

    public static Manifest getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Encodes a String summary to UTF-8 once and stores the bytes back, so sizing and writing
     * reuse them; parsed summaries are already bytes.
     */
    private ByteString summaryBytes() {
        Object ref = this.summary;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.summary = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Same caching as summaryBytes, for the field 12 value.
     */
    private ByteString descriptionBytes() {
        Object ref = this.description;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.description = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Defaults for anything absent from the input: lists point at shared empty instances, strings
     * are empty and active is false, while no presence bit is set.
     */
    private void initFields() {
        this.tags = LazyStringArrayList.EMPTY;
        this.titles = LazyStringArrayList.EMPTY;
        this.authors = LazyStringArrayList.EMPTY;
        this.genres = LazyStringArrayList.EMPTY;
        this.editors = LazyStringArrayList.EMPTY;
        this.publishers = LazyStringArrayList.EMPTY;
        this.codes = Collections.emptyList();
        this.summary = "";
        this.active = false;
        this.notes = LazyStringArrayList.EMPTY;
        this.attachments = Collections.emptyList();
        this.description = "";
    }

    public static ManifestBuilder newBuilder() {
        return new ManifestBuilder();
    }

    public final int getTagsCount() {
        // Counts elements currently held, which for parsed messages is the number of field 1
        // occurrences.
        return this.tags.size();
    }

    public final String getTags(int index) {
        return this.tags.get(index);
    }

    public final int getCodes(int index) {
        // Unboxes the stored Integer; an index outside 0 to size-1 throws from List.get.
        return this.codes.get(index).intValue();
    }

    public final boolean hasDescription() {
        // Bit 4 is set by the parsing constructor on tag 98 and by buildInternal from the
        // builder's 0x800 bit; ManifestBuilder.mergeFrom relies on it.
        return (this.bits & 0x4) == 4;
    }

    public final String getTitles(int index) {
        return this.titles.get(index);
    }

    public final String getSummary() {
        // Decodes bytes to a String on demand but caches the String only when the bytes are valid
        // UTF-8; otherwise the ByteString is kept so summaryBytes still writes exactly the bytes
        // received.
        Object ref = this.summary;
        if ((ref instanceof String)) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8())
            this.summary = s;
        return s;
    }

    public final String getAuthors(int index) {
        return this.authors.get(index);
    }

    public final String getGenres(int index) {
        return this.genres.get(index);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // Memoization only; with no required fields the answer is always true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        // Example: tags ["ab"] contribute 3 bytes of data (one length byte plus two) plus one tag
        // byte, 4 in total.
        size = 0;
        int dataSize = 0;
        for (int i = 0; i < this.tags.size(); i++) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.tags.getByteString(i));
        }
        size += dataSize;
        // Fields 1 to 12 all have one-byte tags, so each repeated element adds exactly one tag
        // byte.
        size += 1 * this.tags.size();
        dataSize = 0;
        for (int i = 0; i < this.titles.size(); i++) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.titles.getByteString(i));
        }
        size += dataSize;
        size += 1 * this.titles.size();
        dataSize = 0;
        for (int i = 0; i < this.authors.size(); i++) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.authors.getByteString(i));
        }
        size += dataSize;
        size += 1 * this.authors.size();
        dataSize = 0;
        for (int i = 0; i < this.genres.size(); i++) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.genres.getByteString(i));
        }
        size += dataSize;
        size += 1 * this.genres.size();
        dataSize = 0;
        for (int i = 0; i < this.editors.size(); i++) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.editors.getByteString(i));
        }
        size += dataSize;
        size += 1 * this.editors.size();
        dataSize = 0;
        for (int i = 0; i < this.publishers.size(); i++) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.publishers.getByteString(i));
        }
        size += dataSize;
        size += 1 * this.publishers.size();
        dataSize = 0;
        for (int i = 0; i < this.codes.size(); i++) {
            // Codes are counted unpacked, one tag per element as writeTo emits them; a negative
            // code costs ten data bytes.
            dataSize += CodedOutputStream.computeInt32SizeNoTag(this.codes.get(i).intValue());
        }
        size += dataSize;
        size += 1 * this.codes.size();
        if ((this.bits & 0x1) == 1) {
            size += CodedOutputStream.computeBytesSize(8, summaryBytes());
        }
        if ((this.bits & 0x2) == 2) {
            boolean val = this.active;
            // A bool is one varint byte, so field 9 always costs its one-byte tag plus 1, 2 bytes
            // whatever the value.
            size += CodedOutputStream.computeTagSize(9) + 1;
        }
        dataSize = 0;
        for (int i = 0; i < this.notes.size(); i++) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.notes.getByteString(i));
        }
        size += dataSize;
        size += 1 * this.notes.size();
        for (int i = 0; i < this.attachments.size(); i++) {
            // computeMessageSize counts tag, length prefix and the attachment's own size, which
            // that attachment caches as a side effect.
            size += CodedOutputStream.computeMessageSize(11, this.attachments.get(i));
        }
        if ((this.bits & 0x4) == 4) {
            size += CodedOutputStream.computeBytesSize(12, descriptionBytes());
        }

        // Cached for writeTo and later calls; the fields must stay unchanged from here on for the
        // cached value to match the output.
        this.memoizedSize = size;
        return size;
    }

    public final String getPublishers(int index) {
        return this.publishers.get(index);
    }

    public final String getEditors(int index) {
        return this.editors.get(index);
    }

    @Override
    public final ManifestBuilder toBuilder() {
        // The new builder starts with empty lists, so mergeFrom shares this message's lists rather
        // than copying them until an append is needed.
        return newBuilder().mergeFrom(this);
    }

    @Override
    public final ManifestBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public final Manifest getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Parser<Manifest> getParserForType() {
        return parser;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Computing the size here also caches each attachment's size, which writeMessage then
        // reads for the length prefixes.
        getSerializedSize();
        for (int i = 0; i < this.tags.size(); i++) {
            output.writeBytes(1, this.tags.getByteString(i));
        }
        for (int i = 0; i < this.titles.size(); i++) {
            output.writeBytes(2, this.titles.getByteString(i));
        }
        for (int i = 0; i < this.authors.size(); i++) {
            output.writeBytes(3, this.authors.getByteString(i));
        }
        for (int i = 0; i < this.genres.size(); i++) {
            output.writeBytes(4, this.genres.getByteString(i));
        }
        for (int i = 0; i < this.editors.size(); i++) {
            output.writeBytes(5, this.editors.getByteString(i));
        }
        for (int i = 0; i < this.publishers.size(); i++) {
            output.writeBytes(6, this.publishers.getByteString(i));
        }
        // Codes are written unpacked with tag 56 each; the parser accepts this form and the packed
        // one.
        for (int i = 0; i < this.codes.size(); i++) {
            output.writeInt32(7, this.codes.get(i).intValue());
        }
        // Singular fields are written only when their presence bit is set, so an unset summary is
        // omitted even though it holds the empty default.
        if ((this.bits & 0x1) == 1) {
            output.writeBytes(8, summaryBytes());
        }
        if ((this.bits & 0x2) == 2) {
            output.writeBool(9, this.active);
        }
        for (int i = 0; i < this.notes.size(); i++) {
            output.writeBytes(10, this.notes.getByteString(i));
        }
        for (int i = 0; i < this.attachments.size(); i++) {
            output.writeMessage(11, this.attachments.get(i));
        }
        if ((this.bits & 0x4) == 4)
            output.writeBytes(12, descriptionBytes());
    }
}
