// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces UnmodifiableLazyStringList).
package com.google.a;

import com.google.protobuf.UnmodifiableLazyStringList;

public class ad extends UnmodifiableLazyStringList implements r {
    public ad(r list) {
        super(list);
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
