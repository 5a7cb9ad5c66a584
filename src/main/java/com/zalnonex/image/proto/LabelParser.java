/*
 * Parses a Label by running its stream constructor; the extension registry is ignored, and no
 * initialization check is made here.
 */
package com.zalnonex.image.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class LabelParser extends AbstractParser<Label> {
    @Override
     public final Label parsePartialFrom(
             CodedInputStream input,
             ExtensionRegistryLite extensionRegistry)
             throws InvalidProtocolBufferException {
         return new Label(input);
     }
 }
