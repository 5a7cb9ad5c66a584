// Stand-in for the protobuf-lite 2.5 runtime renamed to com.google.a (replaces Internal.EnumLiteMap,
// whose findValueByNumber the shrinker removed).
package com.google.a;

public interface o<T> {
}
