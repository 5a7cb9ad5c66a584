// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces AbstractParser):
// reads through protobuf-java 2.5.0's CodedInputStream.
package com.google.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

public abstract class c<T> implements x<T> {
    // parseFrom(byte[])
    @Override
    public T a(byte[] data) throws p {
        g input = new g(CodedInputStream.newInstance(data));
        T message = a(input, new j());
        try {
            input.in.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            p wrapped = new p(e.getMessage());
            wrapped.a = (u) message;
            throw wrapped;
        }
        return message;
    }
}
