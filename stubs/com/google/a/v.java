// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces MessageLite.Builder).
package com.google.a;

public interface v extends w {
    // buildPartial
    u e();

    // build
    u f();
}
