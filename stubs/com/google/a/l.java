// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces GeneratedMessageLite.Builder).
package com.google.a;

public abstract class l extends b {
    protected l() {
    }

    // clone
    public abstract l b();
}
