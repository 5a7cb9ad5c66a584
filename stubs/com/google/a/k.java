// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces GeneratedMessageLite).
package com.google.a;

public abstract class k extends a {
    protected k() {
    }

    // GeneratedMessageLite(Builder): the builder argument is unused
    protected k(byte unused) {
    }

    // The messages are not Serializable here, so they stand for themselves.
    protected Object writeReplace() {
        return this;
    }
}
