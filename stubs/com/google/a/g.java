// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces CodedInputStream):
// wraps protobuf-java 2.5.0's CodedInputStream.
package com.google.a;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public final class g {
    final CodedInputStream in;

    g(CodedInputStream in) {
        this.in = in;
    }

    // readTag
    public int a() throws IOException {
        return in.readTag();
    }

    // skipField
    public boolean b(int tag) throws IOException {
        return in.skipField(tag);
    }

    // readInt64
    public long b() throws IOException {
        return in.readRawVarint64();
    }

    // readInt32
    public int c() throws IOException {
        return in.readRawVarint32();
    }

    // pushLimit
    public int c(int byteLimit) throws IOException {
        return in.pushLimit(byteLimit);
    }

    // readBool
    public boolean d() throws IOException {
        return in.readRawVarint32() != 0;
    }

    // popLimit
    public void d(int oldLimit) {
        in.popLimit(oldLimit);
    }

    // readBytes
    public d e() throws IOException {
        return new d(in.readBytes());
    }

    // readRawVarint32 (readInt32, readEnum)
    public int f() throws IOException {
        return in.readRawVarint32();
    }

    // readRawLittleEndian32 (readFixed32, readFloat)
    public int g() throws IOException {
        return in.readRawLittleEndian32();
    }

    // getBytesUntilLimit
    public int h() {
        return in.getBytesUntilLimit();
    }

    // readMessage(Parser, ExtensionRegistryLite)
    public <T> T a(x<T> parser, j extensionRegistry) throws IOException {
        int length = in.readRawVarint32();
        int oldLimit = in.pushLimit(length);
        T result = parser.a(this, extensionRegistry);
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
        return result;
    }
}
