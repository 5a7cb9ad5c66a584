// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces LazyStringList).
package com.google.a;

import com.google.protobuf.LazyStringList;

public interface r extends LazyStringList {
    // getByteString
    d a(int index);

    // add(ByteString)
    void a(d element);
}
