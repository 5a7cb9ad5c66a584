/*
 * Receives the purchase outcome: ignored after dispose; otherwise success goes to onPurchased and
 * failure sends the result's b message to onError.
 */
package com.zalnonex.billing;

import com.appbrain.a.i;
import com.appbrain.a.l;
import com.appbrain.a.n;

final class PurchaseFinishedListener implements i {

    final GooglePurchaseHelper owner;

    PurchaseFinishedListener(GooglePurchaseHelper hlp) {
        this.owner = hlp;
    }

    @Override
    public final void a(l result, n purchase) {
        // if we were disposed of in the meantime, quit.
        if (owner.iabHelper == null) {
            return;
        }

        String message = null;
        if (result.a()) {
            owner.listener.onPurchased(purchase);
        } else {
            message = result.b;
            owner.listener.onError(message);
        }
    }
}
