package com.zalnonex.resources;

/**
 * Attribute resource ids.
 */
public final class AttrIds {
}
