/*
 * Handles the end of billing setup for a GooglePurchaseHelper; the finally block notifies
 * onSetupFinished even on failure or after dispose.
 */
package com.zalnonex.billing;

import android.os.Handler;

import common.BackgroundTask;

import com.appbrain.a.j;
import com.appbrain.a.k;
import com.appbrain.a.l;

import java.util.List;

final class SetupListener implements j {
    final GooglePurchaseHelper helper;

    final List skus;

    final PurchaseListener listener;

    SetupListener(GooglePurchaseHelper hlp,
                  PurchaseListener listeners) {
        this.helper = hlp;
        skus = null;
        this.listener = listeners;
    }

    @Override
    public final void a(l result) {
        try {
            if (!result.a()) {
                helper.inventoryLoaded = false;
                return;
            }

            // Set before the dispose check, so a helper disposed during setup still reports ready.
            helper.inventoryLoaded =
                true;
            // Have we been disposed of in the meantime? If so, quit.
            if (helper.iabHelper == null) {
                return;
            }

            com.appbrain.a.d iab = helper.iabHelper;
            // skus is always null, so the query gets no item list.
            List skuList = skus;
            k queryListener = helper.inventoryListener;
            // The no-argument Handler binds to this thread's Looper and throws if the thread has
            // none.
            Handler handler = new Handler();
            iab.a();
            iab.a("queryInventory");
            iab.b("refresh inventory");
            BackgroundTask.execute(new com.appbrain.a.f(iab, skuList, queryListener, handler));
        } finally {
            listener.onSetupFinished();
        }
    }
}
