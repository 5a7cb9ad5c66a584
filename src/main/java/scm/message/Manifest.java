package scm.message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Manifest extends com.google.a.k implements ManifestOrBuilder {
    public static com.google.a.x<Manifest> parser = new ManifestParser();
    private static final Manifest defaultInstance = new Manifest((byte) 0);
    int bits;
    com.google.a.r tags;
    List<Integer> codes;
    Object summary;
    public boolean active;
    public List<Attachment> attachments;
    com.google.a.r titles;
    com.google.a.r authors;
    com.google.a.r genres;
    com.google.a.r editors;
    com.google.a.r publishers;
    public com.google.a.r notes;
    public Object description;
    private byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;

    static {
        defaultInstance.initFields();
    }

    Manifest(char c) {
        this();
    }

    private Manifest() {
        super((byte) 0);
    }

    private Manifest(byte b) {
    }

    private Manifest(com.google.a.g input, com.google.a.j extensions) {
        try {
            initFields();

            int mutableBits = 0;
            int i = 0;

            while (i == 0) {
                try {
                    try {
                        int tag = input.a();
                        // Tag is the field number shifted left by three, combined with the wire type.
                        switch (tag) {
                            case 0:
                                i = 1;
                                break;
                            case 10:
                                if ((mutableBits & 0x1) != 1) {
                                    this.tags = new com.google.a.q();
                                    mutableBits |= 1;
                                }
                                this.tags.a(input.e());
                                break;
                            case 18:
                                if ((mutableBits & 0x2) != 2) {
                                    this.titles = new com.google.a.q();
                                    mutableBits |= 2;
                                }
                                this.titles.a(input.e());
                                break;
                            case 26:
                                if ((mutableBits & 0x4) != 4) {
                                    this.authors = new com.google.a.q();
                                    mutableBits |= 4;
                                }
                                this.authors.a(input.e());
                                break;
                            case 34:
                                if ((mutableBits & 0x8) != 8) {
                                    this.genres = new com.google.a.q();
                                    mutableBits |= 8;
                                }
                                this.genres.a(input.e());
                                break;
                            case 42:
                                if ((mutableBits & 0x10) != 16) {
                                    this.editors = new com.google.a.q();
                                    mutableBits |= 16;
                                }
                                this.editors.a(input.e());
                                break;
                            case 50:
                                if ((mutableBits & 0x20) != 32) {
                                    this.publishers = new com.google.a.q();
                                    mutableBits |= 32;
                                }
                                this.publishers.a(input.e());
                                break;
                            case 56:
                                if ((mutableBits & 0x40) != 64) {
                                    this.codes = new ArrayList<>();
                                    mutableBits |= 64;
                                }
                                this.codes.add(Integer.valueOf(input.c()));
                                break;
                            case 58:
                                // Packed form: read values up to the pushed length limit.
                                int limit = input.c(input.f());

                                if (((mutableBits & 0x40) != 64) && (input.h() > 0)) {
                                    this.codes = new ArrayList<>();
                                    mutableBits |= 64;
                                }
                                while (input.h() > 0) {
                                    this.codes.add(Integer.valueOf(input.c()));
                                }
                                input.d(limit);
                                break;
                            case 66:
                                this.bits |= 1;
                                this.summary = input.e();
                                break;
                            case 72:
                                this.bits |= 2;
                                this.active = input.d();
                                break;
                            case 82:
                                if ((mutableBits & 0x200) != 512) {
                                    this.notes = new com.google.a.q();
                                    mutableBits |= 512;
                                }
                                this.notes.a(input.e());
                                break;
                            case 90:
                                if ((mutableBits & 0x400) != 1024) {
                                    this.attachments = new ArrayList<>();
                                    mutableBits |= 1024;
                                }
                                this.attachments.add(input.a(Attachment.parser, extensions));
                                break;
                            case 98:
                                this.bits |= 4;
                                this.description = input.e();
                                break;
                            default:
                                if (!input.b(tag)) {
                                    i = 1;
                                }
                                break;
                        }
                    } catch (com.google.a.p e) {
                        e.a = this;
                        throw e;
                    } catch (IOException e) {
                        com.google.a.p ex = new com.google.a.p(e.getMessage());
                        ex.a = this;
                        throw ex;
                    }
                } catch (Throwable e) {
                    if ((mutableBits & 0x1) == 1) {
                        this.tags = new com.google.a.ad(this.tags);
                    }
                    if ((mutableBits & 0x2) == 2) {
                        this.titles = new com.google.a.ad(this.titles);
                    }
                    if ((mutableBits & 0x4) == 4) {
                        this.authors = new com.google.a.ad(this.authors);
                    }
                    if ((mutableBits & 0x8) == 8) {
                        this.genres = new com.google.a.ad(this.genres);
                    }
                    if ((mutableBits & 0x10) == 16) {
                        this.editors = new com.google.a.ad(this.editors);
                    }
                    if ((mutableBits & 0x20) == 32) {
                        this.publishers = new com.google.a.ad(this.publishers);
                    }
                    if ((mutableBits & 0x40) == 64) {
                        this.codes = Collections.unmodifiableList(this.codes);
                    }
                    if ((mutableBits & 0x200) == 512) {
                        this.notes = new com.google.a.ad(this.notes);
                    }
                    if ((mutableBits & 0x400) == 1024)
                        this.attachments = Collections.unmodifiableList(this.attachments);
                    throw e;
                }
            }
            if ((mutableBits & 0x1) == 1) {
                this.tags = new com.google.a.ad(this.tags);
            }
            if ((mutableBits & 0x2) == 2) {
                this.titles = new com.google.a.ad(this.titles);
            }
            if ((mutableBits & 0x4) == 4) {
                this.authors = new com.google.a.ad(this.authors);
            }
            if ((mutableBits & 0x8) == 8) {
                this.genres = new com.google.a.ad(this.genres);
            }
            if ((mutableBits & 0x10) == 16) {
                this.editors = new com.google.a.ad(this.editors);
            }
            if ((mutableBits & 0x20) == 32) {
                this.publishers = new com.google.a.ad(this.publishers);
            }
            if ((mutableBits & 0x40) == 64) {
                this.codes = Collections.unmodifiableList(this.codes);
            }
            if ((mutableBits & 0x200) == 512) {
                this.notes = new com.google.a.ad(this.notes);
            }
            if ((mutableBits & 0x400) == 1024)
                this.attachments = Collections.unmodifiableList(this.attachments);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    Manifest(com.google.a.g input, com.google.a.j extensions, byte b) {
        this(input, extensions);
    }

    public static Manifest getDefaultInstance() {
        return defaultInstance;
    }

    private com.google.a.d summaryBytes() {
        Object ref = this.summary;
        if ((ref instanceof String)) {
            com.google.a.d b = com.google.a.d.a((String) ref);
            this.summary = b;
            return b;
        }
        return (com.google.a.d) ref;
    }

    private com.google.a.d descriptionBytes() {
        Object ref = this.description;
        if ((ref instanceof String)) {
            com.google.a.d b = com.google.a.d.a((String) ref);
            this.description = b;
            return b;
        }
        return (com.google.a.d) ref;
    }

    private void initFields() {
        this.tags = com.google.a.q.a;
        this.titles = com.google.a.q.a;
        this.authors = com.google.a.q.a;
        this.genres = com.google.a.q.a;
        this.editors = com.google.a.q.a;
        this.publishers = com.google.a.q.a;
        this.codes = Collections.emptyList();
        this.summary = "";
        this.active = false;
        this.notes = com.google.a.q.a;
        this.attachments = Collections.emptyList();
        this.description = "";
    }

    public static ManifestBuilder newBuilder() {
        return new ManifestBuilder();
    }

    public final int getTagsCount() {
        return this.tags.size();
    }

    public final String getTags(int index) {
        return this.tags.get(index);
    }

    public final int getCodes(int index) {
        return this.codes.get(index).intValue();
    }

    public final boolean hasDescription() {
        return (this.bits & 0x4) == 4;
    }

    public final String getTitles(int index) {
        return this.titles.get(index);
    }

    public final String getSummary() {
        Object ref = this.summary;
        if ((ref instanceof String)) {
            return (String) ref;
        }
        com.google.a.d bs = (com.google.a.d) ref;
        String s = bs.d();
        if (bs.e())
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
    public final boolean d() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int e() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        int dataSize = 0;
        for (int i = 0; i < this.tags.size(); i++) {
            dataSize += com.google.a.h.a(this.tags.a(i));
        }
        size += dataSize;
        size += 1 * this.tags.size();
        dataSize = 0;
        for (int i = 0; i < this.titles.size(); i++) {
            dataSize += com.google.a.h.a(this.titles.a(i));
        }
        size += dataSize;
        size += 1 * this.titles.size();
        dataSize = 0;
        for (int i = 0; i < this.authors.size(); i++) {
            dataSize += com.google.a.h.a(this.authors.a(i));
        }
        size += dataSize;
        size += 1 * this.authors.size();
        dataSize = 0;
        for (int i = 0; i < this.genres.size(); i++) {
            dataSize += com.google.a.h.a(this.genres.a(i));
        }
        size += dataSize;
        size += 1 * this.genres.size();
        dataSize = 0;
        for (int i = 0; i < this.editors.size(); i++) {
            dataSize += com.google.a.h.a(this.editors.a(i));
        }
        size += dataSize;
        size += 1 * this.editors.size();
        dataSize = 0;
        for (int i = 0; i < this.publishers.size(); i++) {
            dataSize += com.google.a.h.a(this.publishers.a(i));
        }
        size += dataSize;
        size += 1 * this.publishers.size();
        dataSize = 0;
        for (int i = 0; i < this.codes.size(); i++) {
            dataSize += com.google.a.h.a(this.codes.get(i).intValue());
        }
        size += dataSize;
        size += 1 * this.codes.size();
        if ((this.bits & 0x1) == 1) {
            size += com.google.a.h.b(8, summaryBytes());
        }
        if ((this.bits & 0x2) == 2) {
            boolean val = this.active;
            size += com.google.a.h.b(9) + 1;
        }
        dataSize = 0;
        for (int i = 0; i < this.notes.size(); i++) {
            dataSize += com.google.a.h.a(this.notes.a(i));
        }
        size += dataSize;
        size += 1 * this.notes.size();
        for (int i = 0; i < this.attachments.size(); i++) {
            size += com.google.a.h.b(11, this.attachments.get(i));
        }
        if ((this.bits & 0x4) == 4) {
            size += com.google.a.h.b(12, descriptionBytes());
        }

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
    public final com.google.a.v f() {
        return newBuilder().mergeFromMessage(this);
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void a(com.google.a.h output) throws IOException {
        e();
        for (int i = 0; i < this.tags.size(); i++) {
            output.a(1, this.tags.a(i));
        }
        for (int i = 0; i < this.titles.size(); i++) {
            output.a(2, this.titles.a(i));
        }
        for (int i = 0; i < this.authors.size(); i++) {
            output.a(3, this.authors.a(i));
        }
        for (int i = 0; i < this.genres.size(); i++) {
            output.a(4, this.genres.a(i));
        }
        for (int i = 0; i < this.editors.size(); i++) {
            output.a(5, this.editors.a(i));
        }
        for (int i = 0; i < this.publishers.size(); i++) {
            output.a(6, this.publishers.a(i));
        }
        for (int i = 0; i < this.codes.size(); i++) {
            output.a(7, this.codes.get(i).intValue());
        }
        if ((this.bits & 0x1) == 1) {
            output.a(8, summaryBytes());
        }
        if ((this.bits & 0x2) == 2) {
            output.a(9, this.active);
        }
        for (int i = 0; i < this.notes.size(); i++) {
            output.a(10, this.notes.a(i));
        }
        for (int i = 0; i < this.attachments.size(); i++) {
            output.a(11, this.attachments.get(i));
        }
        if ((this.bits & 0x4) == 4)
            output.a(12, descriptionBytes());
    }
}
