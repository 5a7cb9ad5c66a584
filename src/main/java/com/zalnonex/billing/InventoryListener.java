package com.zalnonex.billing;

import com.appbrain.a.k;
import com.appbrain.a.l;
import com.appbrain.a.m;

/**
 * Passes successful inventory queries to the PurchaseListener.
 */
final class InventoryListener implements k {
    final GooglePurchaseHelper owner;

    InventoryListener(GooglePurchaseHelper hlp) {
        this.owner = hlp;
    }

    @Override
    public final void a(l result, m inventory) {
        // Have we been disposed of in the meantime? If so, quit.
        if (owner.iabHelper == null) {
            return;
        }

        // Failed queries are dropped without notifying the listener.
        if (result.a()) {
            owner.listener.onInventoryLoaded(inventory);
        }
    }
}
