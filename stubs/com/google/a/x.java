// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces Parser).
package com.google.a;

public interface x<T> {
    // parseFrom(byte[])
    T a(byte[] data) throws p;

    // parsePartialFrom(CodedInputStream, ExtensionRegistryLite)
    T a(g input, j extensionRegistry) throws p;
}
