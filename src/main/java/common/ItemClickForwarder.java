package common;

import android.view.View;

/** Hands the clicks on one item view to the list's listeners with the item's position. */
final class ItemClickForwarder implements View.OnClickListener, View.OnLongClickListener {
    final HorizontalListView owner;
    final int position;

    ItemClickForwarder(HorizontalListView owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return owner.itemLongClickListener != null
                && owner.itemLongClickListener.onItemLongClick(position);
    }
}
