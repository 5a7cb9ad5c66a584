package com.zalnonex.image.proto;

final class TextStyleParser extends com.google.a.c {
     @Override
     public final Object a(
             com.google.a.g input,
             com.google.a.j extensionRegistry)
             throws com.google.a.p {
         return new TextStyle(input);
     }
 }
