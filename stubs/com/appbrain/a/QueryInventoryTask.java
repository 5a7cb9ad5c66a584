// Stand-in for part of Google Play in-app billing v3 (Google's IabHelper, obfuscated inside the
// AppBrain SDK as com.appbrain.a.*); the Play Store billing service can't be had here.
// The background inventory query: it lists the SKUs the billing service reports as owned, then
// hands the result to the listener on the handler's thread.
package com.appbrain.a;

import android.os.Handler;

import java.util.List;

public class QueryInventoryTask implements Runnable {
    private final IabHelper helper;
    private final QueryInventoryFinishedListener listener;
    private final Handler handler;

    public QueryInventoryTask(IabHelper helper, List skus, QueryInventoryFinishedListener listener,
            Handler handler) {
        this.helper = helper;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        final Inventory inventory = new Inventory();
        for (String sku : InAppBillingService.owned) {
            inventory.purchaseMap.put(sku, new Purchase(sku, 0));
        }
        helper.flagEndAsync();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!helper.disposed) {
                    listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."),
                            inventory);
                }
            }
        });
    }
}
