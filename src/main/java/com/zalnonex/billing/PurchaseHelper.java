/*
 * Abstract purchase API; create always returns a GooglePurchaseHelper, so setup starts on
 * creation. Callers forward activity results to handleActivityResult and call dispose when done.
 */
package com.zalnonex.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class PurchaseHelper {

    public abstract void launchPurchaseFlow(Activity activity, String sku);

    public static PurchaseHelper create(Context context, String key,
                                        PurchaseListener listener) {
        return new GooglePurchaseHelper(context, key, listener);
    }

    public abstract void handleActivityResult(int requestCode, int resultCode,
                                              Intent data);

    public abstract void dispose();

    public abstract boolean isReady();

}
