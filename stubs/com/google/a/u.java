// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces MessageLite).
package com.google.a;

import java.io.IOException;

public interface u extends w {
    // writeTo
    void a(h output) throws IOException;

    // getSerializedSize
    int e();

    // toBuilder
    v f();

    // toByteArray
    byte[] h();
}
