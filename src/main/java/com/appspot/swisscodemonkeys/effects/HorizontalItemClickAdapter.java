package com.appspot.swisscodemonkeys.effects;

import common.ListItemClickListener;

/**
 * An adapter that accepts a {@link HorizontalImageListView} and converts native
 * item click events into item click events.
 */
final class HorizontalItemClickAdapter implements ListItemClickListener {
    final HorizontalImageListView view;
    final ItemClickListener listener;

    /**
     * Both arguments are kept as given; neither is checked for null.
     */
    HorizontalItemClickAdapter(HorizontalImageListView view,
            ItemClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position) {
    }

}
