// Stand-in for part of Google Play in-app billing v3 (Google's IabHelper, obfuscated inside the
// AppBrain SDK as com.appbrain.a.*); the Play Store billing service can't be had here.
// Purchase: the SKU and its purchase state (0 = purchased).
package com.appbrain.a;

public class Purchase {
    public final String sku;
    public final int purchaseState;

    public Purchase(String sku, int purchaseState) {
        this.sku = sku;
        this.purchaseState = purchaseState;
    }
}
