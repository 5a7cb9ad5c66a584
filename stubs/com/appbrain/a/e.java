// Stand-in for part of Google Play in-app billing v3 (Google's IabHelper, obfuscated inside the
// AppBrain SDK as com.appbrain.a.*); the Play Store billing service can't be had here.
// e replaces the Play Store billing service. It sells nothing: a buy request answers
// "billing unavailable" (3). It owns no SKU unless a test's own call adds one to owned.
package com.appbrain.a;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.LinkedHashSet;
import java.util.Set;

public class e {
    /** SKUs the store reports as owned; empty unless a test adds one. */
    public static final Set<String> owned = new LinkedHashSet<String>();

    /** getBuyIntent. */
    public Bundle a(int api, String packageName, String sku, String type, String payload)
            throws RemoteException {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 3);
        return bundle;
    }
}
