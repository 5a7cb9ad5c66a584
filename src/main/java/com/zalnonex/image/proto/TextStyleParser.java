/*
 * Parses a TextStyle by running its stream constructor; the extension registry is ignored, and no
 * initialization check is made here.
 */
package com.zalnonex.image.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TextStyleParser extends AbstractParser<TextStyle> {
     @Override
     public final TextStyle parsePartialFrom(
             CodedInputStream input,
             ExtensionRegistryLite extensionRegistry)
             throws InvalidProtocolBufferException {
         return new TextStyle(input);
     }
 }
