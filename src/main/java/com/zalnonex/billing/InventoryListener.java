package com.zalnonex.billing;

import com.appbrain.a.IabResult;
import com.appbrain.a.Inventory;
import com.appbrain.a.QueryInventoryFinishedListener;

final class InventoryListener implements QueryInventoryFinishedListener {
    final GooglePurchaseHelper owner;

    InventoryListener(GooglePurchaseHelper hlp) {
        this.owner = hlp;
    }

    @Override
    public final void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        // Have we been disposed of in the meantime? If so, quit.
        if (owner.iabHelper == null) {
            return;
        }

        if (result.isSuccess()) {
            owner.listener.onInventoryLoaded(inventory);
        }
    }
}
