// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces AbstractMessageLite.Builder).
package com.google.a;

import java.io.IOException;

public abstract class b implements v {
    // mergeFrom(CodedInputStream, ExtensionRegistryLite)
    public abstract b a(g input, j extensionRegistry) throws IOException;

    // clone
    public abstract b c();
}
