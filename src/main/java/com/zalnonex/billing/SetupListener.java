package com.zalnonex.billing;

import android.os.Handler;

import common.BackgroundTask;

import com.appbrain.a.IabHelper;
import com.appbrain.a.IabResult;
import com.appbrain.a.OnIabSetupFinishedListener;
import com.appbrain.a.QueryInventoryFinishedListener;
import com.appbrain.a.QueryInventoryTask;

import java.util.List;

final class SetupListener implements OnIabSetupFinishedListener {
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
    public final void onIabSetupFinished(IabResult result) {
        try {
            if (!result.isSuccess()) {
                helper.inventoryLoaded = false;
                return;
            }

            helper.inventoryLoaded =
                true;
            // Have we been disposed of in the meantime? If so, quit.
            if (helper.iabHelper == null) {
                return;
            }

            IabHelper iab = helper.iabHelper;
            List skuList = skus;
            QueryInventoryFinishedListener queryListener = helper.inventoryListener;
            Handler handler = new Handler();
            iab.checkNotDisposed();
            iab.checkSetupDone("queryInventory");
            iab.flagStartAsync("refresh inventory");
            BackgroundTask.execute(new QueryInventoryTask(iab, skuList, queryListener, handler));
        } finally {
            listener.onSetupFinished();
        }
    }
}
