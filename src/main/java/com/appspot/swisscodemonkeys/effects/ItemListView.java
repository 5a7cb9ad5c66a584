package com.appspot.swisscodemonkeys.effects;

/**
 * Marker interface for image list views.
 */
public interface ItemListView {
}
