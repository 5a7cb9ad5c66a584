package com.appspot.swisscodemonkeys.res;

/**
 * Empty resource id class.
 */
public final class EmptyIds {
}
