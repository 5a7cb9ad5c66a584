// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces InvalidProtocolBufferException).
package com.google.a;

import com.google.protobuf.InvalidProtocolBufferException;

public class p extends InvalidProtocolBufferException {
    // unfinishedMessage
    public u a;

    public p(String description) {
        super(description);
    }
}
