// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces MessageLiteOrBuilder).
package com.google.a;

public interface w {
    // isInitialized
    boolean d();
}
