package com.zalnonex.billing;

import com.appbrain.a.Inventory;
import com.appbrain.a.Purchase;

public interface PurchaseListener {

    void onSetupFinished();

    void onPurchased(Purchase purchase);

    void onError(String message);

    void onInventoryLoaded(Inventory inventory);

}
