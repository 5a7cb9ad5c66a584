// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces ExtensionRegistryLite;
// the messages have no extensions, it is only passed through).
package com.google.a;

public final class j {
}
