package common;

import android.database.DataSetObserver;

/** Rebuilds the items of a HorizontalListView when its adapter's data change. */
final class AdapterChangeObserver extends DataSetObserver {
    final HorizontalListView owner;

    AdapterChangeObserver(HorizontalListView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.container.relayoutAll();
    }

    @Override
    public void onInvalidated() {
        owner.container.relayoutAll();
    }
}
