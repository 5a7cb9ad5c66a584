// Stand-in for part of Google Play in-app billing v3 (Google's IabHelper, obfuscated inside the
// AppBrain SDK as com.appbrain.a.*); the Play Store billing service can't be had here.
// i replaces the purchase-finished listener.
package com.appbrain.a;

public interface i {
    void a(l result, n purchase);
}
