package com.appspot.swisscodemonkeys.effects;

import android.view.View;
import android.widget.AdapterView;

/**
 * An adapter that accepts a {@link VerticalImageListView} and converts native
 * item click events into item click events.
 */
final class VerticalItemClickAdapter implements AdapterView.OnItemClickListener {

    final VerticalImageListView view;

    final ItemClickListener listener;

    /**
     * Both arguments are kept as given; neither is checked for null.
     */
    VerticalItemClickAdapter(VerticalImageListView view,
            ItemClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    }

}
