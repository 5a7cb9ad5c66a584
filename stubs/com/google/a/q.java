// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces LazyStringArrayList).
package com.google.a;

import com.google.protobuf.LazyStringArrayList;

public class q extends LazyStringArrayList implements r {
    // EMPTY
    public static final r a = new ad(new q());

    public q() {
    }

    public q(r from) {
        super(from);
    }

    @Override
    public d a(int index) {
        return new d(getByteString(index));
    }

    @Override
    public void a(d element) {
        add(element.bytes);
    }
}
