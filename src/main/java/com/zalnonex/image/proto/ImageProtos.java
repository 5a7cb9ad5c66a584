package com.zalnonex.image.proto;

/**
 * Outer class of the image protocol buffer messages.
 */
public final class ImageProtos {
}
