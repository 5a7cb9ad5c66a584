package com.appspot.swisscodemonkeys.libres;

/**
 * Empty resource id class.
 */
public final class EmptyLayoutIds {
}
