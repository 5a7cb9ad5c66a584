// Stand-in for part of Google Play in-app billing v3 (Google's IabHelper, obfuscated inside the
// AppBrain SDK as com.appbrain.a.*); the Play Store billing service can't be had here.
// f replaces the background inventory query: it lists the SKUs the billing service reports as
// owned, then hands the result to the listener on the handler's thread.
package com.appbrain.a;

import android.os.Handler;

import java.util.List;

public class f implements Runnable {
    private final d helper;
    private final k listener;
    private final Handler handler;

    public f(d helper, List skus, k listener, Handler handler) {
        this.helper = helper;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        final m inventory = new m();
        for (String sku : e.owned) {
            inventory.b.put(sku, new n(sku, 0));
        }
        helper.b();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!helper.d) {
                    listener.a(new l(0, "Inventory refresh successful."), inventory);
                }
            }
        });
    }
}
