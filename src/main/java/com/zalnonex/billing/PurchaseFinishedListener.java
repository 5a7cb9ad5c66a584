package com.zalnonex.billing;

import com.appbrain.a.IabResult;
import com.appbrain.a.OnIabPurchaseFinishedListener;
import com.appbrain.a.Purchase;

final class PurchaseFinishedListener implements OnIabPurchaseFinishedListener {

    final GooglePurchaseHelper owner;

    PurchaseFinishedListener(GooglePurchaseHelper hlp) {
        this.owner = hlp;
    }

    @Override
    public final void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        // if we were disposed of in the meantime, quit.
        if (owner.iabHelper == null) {
            return;
        }

        String message = null;
        if (result.isSuccess()) {
            owner.listener.onPurchased(purchase);
        } else {
            message = result.message;
            owner.listener.onError(message);
        }
    }
}
