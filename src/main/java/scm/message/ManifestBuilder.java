/*
 * Accumulates Manifest contents and produces Manifest instances. bitField0 mixes two kinds of
 * state: bits 1 to 0x40, 0x200 and 0x400 mark a repeated list as a private mutable copy owned by
 * the builder, while 0x80, 0x100 and 0x800 mark that summary, active or description was set.
 * mergeFrom appends lists copy-on-write and overwrites singular fields present in the source;
 * buildInternal freezes owned lists, hands the same lists to the new Manifest and translates the
 * singular bits into Manifest.bits. Stream input is parsed into a whole Manifest first and then
 * merged.
 */
package scm.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ManifestBuilder extends GeneratedMessageLite.Builder<Manifest, ManifestBuilder> implements ManifestOrBuilder {
    private int bitField0;
    /**
     * Starts as a shared empty list that is replaced, never appended to, until its owned bit is
     * set; the other lists follow the same rule.
     */
    private LazyStringList tags = LazyStringArrayList.EMPTY;
    private List<Integer> codes = Collections.emptyList();
    private Object summary;
    private boolean active;
    private List<Attachment> attachments = Collections.emptyList();
    private LazyStringList titles;
    private LazyStringList authors;
    private LazyStringList genres;
    private LazyStringList editors;
    private LazyStringList publishers;
    private LazyStringList notes;
    private Object description;

    /**
     * Gives every remaining list and string its empty default, so mergeFrom can call isEmpty on
     * each list without null checks.
     */
    ManifestBuilder() {
        this.titles = LazyStringArrayList.EMPTY;
        this.authors = LazyStringArrayList.EMPTY;
        this.genres = LazyStringArrayList.EMPTY;
        this.editors = LazyStringArrayList.EMPTY;
        this.publishers = LazyStringArrayList.EMPTY;
        this.summary = "";
        this.notes = LazyStringArrayList.EMPTY;
        this.description = "";
    }

    private ManifestBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
        try {
            Manifest parsedMessage = null;
            try {
                // Parsing a separate message first means repeated fields from the stream append to
                // what the builder already holds, while singular fields found in the stream
                // overwrite.
                parsedMessage = Manifest.parser.parsePartialFrom(input, extensions);
            } catch (InvalidProtocolBufferException e) {
                // Merge whatever was parsed before the failure.
                parsedMessage = (Manifest) e.getUnfinishedMessage();
                throw e;
            } finally {
                // Runs on success and on failure, so the merge happens before any exception leaves
                // this method.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        } catch (Throwable undeclared) {
            // rethrow passes the checked InvalidProtocolBufferException through a method that
            // declares none.
            throw rethrow(undeclared);
        }
    }

    private ManifestBuilder copyBuilder() {
        // buildInternal freezes this builder's owned lists and clears their bits, so the copy and
        // this builder share read-only lists and each copies again before its next append.
        return new ManifestBuilder().mergeFrom(buildInternal());
    }

    private Manifest buildInternal() {
        // The char constructor leaves every field null; all of them and bits are assigned below.
        Manifest result = new Manifest((char) 0);
        // Captured before the list bits are cleared; only the singular bits 0x80, 0x100 and 0x800
        // are read from it.
        int from_bits = this.bitField0;

        int to_bits = 0;
        // An owned list is wrapped read-only and its bit cleared, so the Manifest and this builder
        // share it and a later append in mergeFrom copies it first instead of changing the built
        // message.
        if ((this.bitField0 & 0x1) == 1) {
            this.tags = new UnmodifiableLazyStringList(this.tags);

            this.bitField0 &= -2;
        }
        result.tags = this.tags;
        if ((this.bitField0 & 0x2) == 2) {
            this.titles = new UnmodifiableLazyStringList(this.titles);

            this.bitField0 &= -3;
        }
        result.titles = this.titles;
        if ((this.bitField0 & 0x4) == 4) {
            this.authors = new UnmodifiableLazyStringList(this.authors);

            this.bitField0 &= -5;
        }
        result.authors = this.authors;
        if ((this.bitField0 & 0x8) == 8) {
            this.genres = new UnmodifiableLazyStringList(this.genres);

            this.bitField0 &= -9;
        }
        result.genres = this.genres;
        if ((this.bitField0 & 0x10) == 16) {
            this.editors = new UnmodifiableLazyStringList(this.editors);

            this.bitField0 &= -17;
        }
        result.editors = this.editors;
        if ((this.bitField0 & 0x20) == 32) {
            this.publishers = new UnmodifiableLazyStringList(this.publishers);

            this.bitField0 &= -33;
        }
        result.publishers = this.publishers;
        if ((this.bitField0 & 0x40) == 64) {
            this.codes = Collections.unmodifiableList(this.codes);

            this.bitField0 &= -65;
        }
        result.codes = this.codes;
        // Builder bit 0x80 becomes Manifest bit 1, 0x100 becomes 2 and 0x800 becomes 4, while the
        // values are copied even when unset. Example: bitField0 0x881 yields bits 5 and leaves
        // bitField0 at 0x880 once tags are frozen.
        if ((from_bits & 0x80) == 128)
            to_bits |= 1;
        result.summary = this.summary;
        if ((from_bits & 0x100) == 256)
            to_bits |= 2;
        result.active = this.active;
        if ((this.bitField0 & 0x200) == 512) {
            this.notes = new UnmodifiableLazyStringList(this.notes);

            this.bitField0 &= -513;
        }
        result.notes = this.notes;
        if ((this.bitField0 & 0x400) == 1024) {
            this.attachments = Collections.unmodifiableList(this.attachments);

            this.bitField0 &= -1025;
        }
        result.attachments = this.attachments;
        if ((from_bits & 0x800) == 2048)
            to_bits |= 4;
        result.description = this.description;
        result.bits = to_bits;
        return result;
    }

    public final ManifestBuilder mergeFrom(Manifest other) {
        // The default instance holds nothing to merge, so it returns early by identity.
        if (other == Manifest.getDefaultInstance()) {
            return this;
        }
        if (!other.tags.isEmpty()) {
            // An empty builder list adopts other's list as is and drops ownership; otherwise the
            // builder's list is copied once into a mutable list and other's elements appended.
            // Example: builder tags ["a"] not owned, merged with other tags ["b"], become a new
            // owned list ["a", "b"]; the same pattern covers each repeated field below.
            if (this.tags.isEmpty()) {
                this.tags = other.tags;
                this.bitField0 &= -2;
            } else {
                if ((this.bitField0 & 0x1) != 1) {
                    this.tags = new LazyStringArrayList(this.tags);
                    this.bitField0 |= 1;
                }
                this.tags.addAll(other.tags);
            }
        }
        if (!other.titles.isEmpty()) {
            if (this.titles.isEmpty()) {
                this.titles = other.titles;
                this.bitField0 &= -3;
            } else {
                if ((this.bitField0 & 0x2) != 2) {
                    this.titles = new LazyStringArrayList(this.titles);
                    this.bitField0 |= 2;
                }
                this.titles.addAll(other.titles);
            }
        }
        if (!other.authors.isEmpty()) {
            if (this.authors.isEmpty()) {
                this.authors = other.authors;
                this.bitField0 &= -5;
            } else {
                if ((this.bitField0 & 0x4) != 4) {
                    this.authors = new LazyStringArrayList(this.authors);
                    this.bitField0 |= 4;
                }
                this.authors.addAll(other.authors);
            }
        }
        if (!other.genres.isEmpty()) {
            if (this.genres.isEmpty()) {
                this.genres = other.genres;
                this.bitField0 &= -9;
            } else {
                if ((this.bitField0 & 0x8) != 8) {
                    this.genres = new LazyStringArrayList(this.genres);
                    this.bitField0 |= 8;
                }
                this.genres.addAll(other.genres);
            }
        }
        if (!other.editors.isEmpty()) {
            if (this.editors.isEmpty()) {
                this.editors = other.editors;
                this.bitField0 &= -17;
            } else {
                if ((this.bitField0 & 0x10) != 16) {
                    this.editors = new LazyStringArrayList(this.editors);
                    this.bitField0 |= 16;
                }
                this.editors.addAll(other.editors);
            }
        }
        if (!other.publishers.isEmpty()) {
            if (this.publishers.isEmpty()) {
                this.publishers = other.publishers;
                this.bitField0 &= -33;
            } else {
                if ((this.bitField0 & 0x20) != 32) {
                    this.publishers = new LazyStringArrayList(this.publishers);
                    this.bitField0 |= 32;
                }
                this.publishers.addAll(other.publishers);
            }
        }
        if (!other.codes.isEmpty()) {
            if (this.codes.isEmpty()) {
                this.codes = other.codes;
                this.bitField0 &= -65;
            } else {
                if ((this.bitField0 & 0x40) != 64) {
                    this.codes = new ArrayList<>(this.codes);

                    this.bitField0 |= 64;
                }
                this.codes.addAll(other.codes);
            }
        }
        // Singular fields overwrite only when present in other, so the last merged value wins and
        // an unset field in other leaves the builder's value alone.
        if ((other.bits & 0x1) == 1) {
            this.bitField0 |= 128;
            this.summary = other.summary;
        }
        if ((other.bits & 0x2) == 2) {
            boolean val = other.active;
            this.bitField0 |= 256;
            this.active = val;
        }
        if (!other.notes.isEmpty()) {
            if (this.notes.isEmpty()) {
                this.notes = other.notes;
                this.bitField0 &= -513;
            } else {
                if ((this.bitField0 & 0x200) != 512) {
                    this.notes = new LazyStringArrayList(this.notes);
                    this.bitField0 |= 512;
                }
                this.notes.addAll(other.notes);
            }
        }
        if (!other.attachments.isEmpty()) {
            if (this.attachments.isEmpty()) {
                this.attachments = other.attachments;
                this.bitField0 &= -1025;
            } else {
                if ((this.bitField0 & 0x400) != 1024) {
                    this.attachments = new ArrayList<>(this.attachments);

                    this.bitField0 |= 1024;
                }
                this.attachments.addAll(other.attachments);
            }
        }
        // hasDescription reads Manifest bit 4, which maps to builder bit 0x800.
        if (other.hasDescription()) {
            this.bitField0 |= 2048;
            this.description = other.description;
        }
        return this;
    }

    @Override
    public final Manifest build() {
        Manifest result = buildInternal();
        // Manifest.isInitialized always returns true, so this check does not throw for the
        // Manifest shown.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Manifest buildPartial() {
        return buildInternal();
    }

    @Override
    public final boolean isInitialized() {
        // No required fields, so the builder is always complete.
        return true;
    }

    @Override
    public final ManifestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensions) {
        return mergeFromStream(input, extensions);
    }

    @Override
    public final ManifestBuilder clone() {
        return copyBuilder();
    }

    @Override
    public final Manifest getDefaultInstanceForType() {
        return Manifest.getDefaultInstance();
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
