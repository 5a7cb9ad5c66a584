package scm.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ManifestBuilder extends com.google.a.l implements ManifestOrBuilder {
    private int bitField0;
    private com.google.a.r tags = com.google.a.q.a;
    private List<Integer> codes = Collections.emptyList();
    private Object summary;
    private boolean active;
    private List<Attachment> attachments = Collections.emptyList();
    private com.google.a.r titles;
    private com.google.a.r authors;
    private com.google.a.r genres;
    private com.google.a.r editors;
    private com.google.a.r publishers;
    private com.google.a.r notes;
    private Object description;

    ManifestBuilder() {
        this.titles = com.google.a.q.a;
        this.authors = com.google.a.q.a;
        this.genres = com.google.a.q.a;
        this.editors = com.google.a.q.a;
        this.publishers = com.google.a.q.a;
        this.summary = "";
        this.notes = com.google.a.q.a;
        this.description = "";
    }

    private ManifestBuilder mergeFromStream(com.google.a.g input, com.google.a.j extensions) {
        try {
            Manifest parsedMessage = null;
            try {
                parsedMessage = Manifest.parser.a(input, extensions);
            } catch (com.google.a.p e) {
                // Merge whatever was parsed before the failure.
                parsedMessage = (Manifest) e.a;
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
            return this;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private ManifestBuilder copyBuilder() {
        return new ManifestBuilder().mergeFromMessage(buildInternal());
    }

    private Manifest buildInternal() {
        Manifest result = new Manifest((char) 0);
        int from_bits = this.bitField0;

        int to_bits = 0;
        if ((this.bitField0 & 0x1) == 1) {
            this.tags = new com.google.a.ad(this.tags);

            this.bitField0 &= -2;
        }
        result.tags = this.tags;
        if ((this.bitField0 & 0x2) == 2) {
            this.titles = new com.google.a.ad(this.titles);

            this.bitField0 &= -3;
        }
        result.titles = this.titles;
        if ((this.bitField0 & 0x4) == 4) {
            this.authors = new com.google.a.ad(this.authors);

            this.bitField0 &= -5;
        }
        result.authors = this.authors;
        if ((this.bitField0 & 0x8) == 8) {
            this.genres = new com.google.a.ad(this.genres);

            this.bitField0 &= -9;
        }
        result.genres = this.genres;
        if ((this.bitField0 & 0x10) == 16) {
            this.editors = new com.google.a.ad(this.editors);

            this.bitField0 &= -17;
        }
        result.editors = this.editors;
        if ((this.bitField0 & 0x20) == 32) {
            this.publishers = new com.google.a.ad(this.publishers);

            this.bitField0 &= -33;
        }
        result.publishers = this.publishers;
        if ((this.bitField0 & 0x40) == 64) {
            this.codes = Collections.unmodifiableList(this.codes);

            this.bitField0 &= -65;
        }
        result.codes = this.codes;
        if ((from_bits & 0x80) == 128)
            to_bits |= 1;
        result.summary = this.summary;
        if ((from_bits & 0x100) == 256)
            to_bits |= 2;
        result.active = this.active;
        if ((this.bitField0 & 0x200) == 512) {
            this.notes = new com.google.a.ad(this.notes);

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

    public final ManifestBuilder mergeFromMessage(Manifest other) {
        if (other == Manifest.getDefaultInstance()) {
            return this;
        }
        if (!other.tags.isEmpty()) {
            if (this.tags.isEmpty()) {
                this.tags = other.tags;
                this.bitField0 &= -2;
            } else {
                if ((this.bitField0 & 0x1) != 1) {
                    this.tags = new com.google.a.q(this.tags);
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
                    this.titles = new com.google.a.q(this.titles);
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
                    this.authors = new com.google.a.q(this.authors);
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
                    this.genres = new com.google.a.q(this.genres);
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
                    this.editors = new com.google.a.q(this.editors);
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
                    this.publishers = new com.google.a.q(this.publishers);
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
                    this.notes = new com.google.a.q(this.notes);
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
        if (other.hasDescription()) {
            this.bitField0 |= 2048;
            this.description = other.description;
        }
        return this;
    }

    @Override
    public final com.google.a.u f() {
        Manifest result = buildInternal();
        if (!result.d()) {
            throw new com.google.a.ac();
        }
        return result;
    }

    @Override
    public final com.google.a.u e() {
        return buildInternal();
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final com.google.a.b a(com.google.a.g input, com.google.a.j extensions) {
        return mergeFromStream(input, extensions);
    }

    @Override
    public final com.google.a.l b() {
        return copyBuilder();
    }

    @Override
    public final com.google.a.b c() {
        return copyBuilder();
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
