// Stand-in for part of Google Play in-app billing v3 (Google's IabHelper, obfuscated inside the
// AppBrain SDK as com.appbrain.a.*); the Play Store billing service can't be had here.
// n replaces Purchase: the SKU and its purchase state (0 = purchased).
package com.appbrain.a;

public class n {
    public final String d;
    public final int f;

    public n(String sku, int purchaseState) {
        this.d = sku;
        this.f = purchaseState;
    }
}
