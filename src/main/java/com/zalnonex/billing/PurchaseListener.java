/*
 * Callbacks from a PurchaseHelper; onSetupFinished fires after every setup attempt, successful or
 * not.
 */
package com.zalnonex.billing;

import com.appbrain.a.m;
import com.appbrain.a.n;

public interface PurchaseListener {

    void onSetupFinished();

    void onPurchased(n purchase);

    void onError(String message);

    void onInventoryLoaded(m inventory);

}
