/*
 * Drives in-app purchases through a com.appbrain.a.d instance. The constructor starts setup with a
 * SetupListener, which on success marks the helper ready and queries inventory for
 * InventoryListener. launchPurchaseFlow starts a buy intent whose result the host activity must
 * pass to handleActivityResult; outcomes reach PurchaseFinishedListener. dispose releases the
 * binding and nulls iabHelper, which the listeners check to drop later callbacks.
 */
package com.zalnonex.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

import common.IdGenerator;

import com.appbrain.a.h;
import com.appbrain.a.i;
import com.appbrain.a.k;
import com.appbrain.a.l;

final class GooglePurchaseHelper extends PurchaseHelper {

    static final String TAG = PurchaseHelper.class.getSimpleName();

    /**
     * One request code per class load, shared by all instances.
     */
    private static final int requestCode =
        IdGenerator.nextId();

    final k inventoryListener =
        new InventoryListener(this);

    com.appbrain.a.d iabHelper;

    final PurchaseListener listener;

    private final i purchaseListener =
        new PurchaseFinishedListener(this);

    boolean inventoryLoaded;

    private final h consumeListener =
        new ConsumeListener(this);

    GooglePurchaseHelper(Context context, String key, PurchaseListener listener) {
        this.listener = listener;

        iabHelper = new com.appbrain.a.d(context, key);
        iabHelper.a();

        iabHelper.a = true;

        // SetupListener calls listener.onSetupFinished whether setup succeeds or not.
        iabHelper.a(new SetupListener(this, listener));
    }

    @Override
    public final void dispose() {
        if (iabHelper != null) {
            com.appbrain.a.d helper = iabHelper;
            helper.c();
            helper.c = false;
            helper.d = true;
            if (helper.j != null) {
                helper.c();
                // Unbinding errors are swallowed so dispose always goes on to clear the
                // references.
                try {
                    if (helper.h != null) {
                        helper.h.unbindService(helper.j);
                    }
                } catch (Throwable ignored) {
                }
            }
            helper.h = null;
            helper.j = null;
            helper.i = null;
            helper.n = null;
            // Nulled last; listeners compare this field with null to ignore late callbacks.
            iabHelper = null;
        }
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode,
                                           Intent data) {
        if (iabHelper != null) {
            iabHelper.a(requestCode, resultCode, data);
        }
    }

    @Override
    public final void launchPurchaseFlow(Activity activity, String item) {
        // Must not be called after dispose: iabHelper is used without a null check.
        com.appbrain.a.d helper = iabHelper;
        int code = requestCode;
        i finishedListener = purchaseListener;
        helper.a();
        helper.a("launchPurchaseFlow");
        helper.b("launchPurchaseFlow");
        // Only in-app items are bought here, so this branch never runs.
        if ("inapp".equals("subs") && !helper.e) {
            l result = new l(-1009, "Subscriptions are not available.");
            helper.b();
            if (finishedListener != null) {
                finishedListener.a(result, null);
            }
        } else {
            try {
                helper.c();
                // Requests a buy intent for item as type inapp; a nonzero code from
                // helper.a(bundle) is reported to the finished listener instead of launching.
                Bundle bundle = helper.i.a(3, helper.h.getPackageName(), item, "inapp", "");
                int response = helper.a(bundle);
                if (response != 0) {
                    helper.c("Unable to buy item, Error response: " + com.appbrain.a.d.a(response));
                    helper.b();
                    l result = new l(response, "Unable to buy item");
                    if (finishedListener != null) {
                        finishedListener.a(result, null);
                    }
                } else {
                    PendingIntent pendingIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
                    helper.c();
                    // Request code, finished listener and item type are stored on the helper
                    // before the intent starts.
                    helper.k = code;
                    helper.n = finishedListener;
                    helper.l = "inapp";
                    // The outcome arrives in the activity's onActivityResult, which must forward
                    // it to handleActivityResult.
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), code,
                            new Intent(), 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException e) {
                // Each failure path calls helper.b() and reports its own code, so a failed launch
                // still reaches PurchaseFinishedListener.
                helper.c("SendIntentException while launching purchase flow for sku " + item);
                e.printStackTrace();
                helper.b();
                l result = new l(-1004, "Failed to send intent.");
                if (finishedListener != null) {
                    finishedListener.a(result, null);
                }
            } catch (RemoteException e) {
                helper.c("RemoteException while launching purchase flow for sku " + item);
                e.printStackTrace();
                helper.b();
                l result = new l(-1001, "Remote exception while starting purchase flow");
                if (finishedListener != null) {
                    finishedListener.a(result, null);
                }
            }
        }
    }

    @Override
    public final boolean isReady() {
        // True once setup succeeds, set before the inventory query starts, not when inventory
        // arrives.
        return inventoryLoaded;
    }
}
