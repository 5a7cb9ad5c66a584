// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces ByteString):
// wraps protobuf-java 2.5.0's ByteString.
package com.google.a;

import com.google.protobuf.ByteString;

public final class d {
    // EMPTY
    public static final d a = new d(ByteString.EMPTY);

    final ByteString bytes;

    d(ByteString bytes) {
        this.bytes = bytes;
    }

    // copyFromUtf8
    public static d a(String text) {
        return new d(ByteString.copyFromUtf8(text));
    }

    // copyFrom
    public static d a(byte[] data) {
        return new d(ByteString.copyFrom(data));
    }

    // toByteArray
    public byte[] c() {
        return bytes.toByteArray();
    }

    // toStringUtf8
    public String d() {
        return bytes.toStringUtf8();
    }

    // isValidUtf8
    public boolean e() {
        return bytes.isValidUtf8();
    }
}
