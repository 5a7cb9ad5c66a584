package scm.message;

import java.io.IOException;

public final class Attachment extends com.google.a.k implements ActionOrBuilder {
    public static com.google.a.x<Attachment> parser = new AttachmentParser();
    private static final Attachment defaultInstance = new Attachment((byte) 0);
    int bits;
    com.google.a.r values;
    public Object label;
    long weight;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.initFields();
    }

    private Attachment() {
        super((byte) 0);
    }

    private Attachment(byte b) {
    }

    Attachment(char c) {
        this();
    }

    private Attachment(com.google.a.g stream) {
        try {
            int mutable_bitField0_ = 0;
            initFields();

            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = stream.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.bits |= 1;
                                this.label = stream.e();
                                break;
                            case 16:
                                this.bits |= 2;
                                this.weight = stream.b();
                                break;
                            case 26:
                                if ((mutable_bitField0_ & 0x4) != 4) {
                                    this.values = new com.google.a.q();
                                    mutable_bitField0_ |= 4;
                                }
                                this.values.a(stream.e());
                                break;
                            default:
                                if (!stream.b(tag)) {
                                    done = true;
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
                    if ((mutable_bitField0_ & 0x4) == 4)
                        this.values = new com.google.a.ad(this.values);
                    throw e;
                }
            }
            if ((mutable_bitField0_ & 0x4) == 4)
                this.values = new com.google.a.ad(this.values);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    Attachment(com.google.a.g stream, byte b) {
        this(stream);
    }

    public static Attachment getDefaultInstance() {
        return defaultInstance;
    }

    private com.google.a.d labelBytes() {
        Object ref = this.label;
        if ((ref instanceof String)) {
            com.google.a.d b = com.google.a.d.a((String) ref);
            this.label = b;
            return b;
        }
        return (com.google.a.d) ref;
    }

    private void initFields() {
        this.label = "";
        this.weight = 0L;
        this.values = com.google.a.q.a;
    }

    public static ActionBuilder newBuilder() {
        return ActionBuilder.create();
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
    public final void a(com.google.a.h output) throws IOException {
        e();
        if ((this.bits & 0x1) == 1) {
            output.a(1, labelBytes());
        }
        if ((this.bits & 0x2) == 2) {
            output.a(2, this.weight);
        }
        for (int i = 0; i < this.values.size(); i++)
            output.a(3, this.values.a(i));
    }

    @Override
    public final int e() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((this.bits & 0x1) == 1) {
            size += com.google.a.h.b(1, labelBytes());
        }
        if ((this.bits & 0x2) == 2) {
            size += com.google.a.h.b(2, this.weight);
        }
        int dataSize = 0;
        for (int i = 0; i < this.values.size(); i++) {
            dataSize += com.google.a.h.a(this.values.a(i));
        }
        size += dataSize;
        size += 1 * this.values.size();

        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final com.google.a.v f() {
        return newBuilder().mergeFrom(this);
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
