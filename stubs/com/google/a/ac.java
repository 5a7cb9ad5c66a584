// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces UninitializedMessageException).
package com.google.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.UninitializedMessageException;

public class ac extends UninitializedMessageException {
    public ac() {
        super((MessageLite) null);
    }
}
