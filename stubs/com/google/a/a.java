// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces AbstractMessageLite):
// serializes through protobuf-java 2.5.0's CodedOutputStream.
package com.google.a;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public abstract class a implements u {
    // toByteArray
    @Override
    public byte[] h() {
        try {
            byte[] result = new byte[e()];
            h output = new h(CodedOutputStream.newInstance(result));
            a(output);
            output.out.checkNoSpaceLeft();
            return result;
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException", e);
        }
    }
}
