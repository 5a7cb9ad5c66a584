package com.zalnonex.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

import common.IdGenerator;

import com.appbrain.a.IabHelper;
import com.appbrain.a.IabResult;
import com.appbrain.a.OnConsumeFinishedListener;
import com.appbrain.a.OnIabPurchaseFinishedListener;
import com.appbrain.a.QueryInventoryFinishedListener;

final class GooglePurchaseHelper extends PurchaseHelper {

    static final String TAG = PurchaseHelper.class.getSimpleName();

    private static final int requestCode =
        IdGenerator.nextId();

    final QueryInventoryFinishedListener inventoryListener =
        new InventoryListener(this);

    IabHelper iabHelper;

    final PurchaseListener listener;

    private final OnIabPurchaseFinishedListener purchaseListener =
        new PurchaseFinishedListener(this);

    boolean inventoryLoaded;

    private final OnConsumeFinishedListener consumeListener =
        new ConsumeListener(this);

    GooglePurchaseHelper(Context context, String key, PurchaseListener listener) {
        this.listener = listener;

        iabHelper = new IabHelper(context, key);
        iabHelper.checkNotDisposed();

        iabHelper.debugLog = true;

        iabHelper.startSetup(new SetupListener(this, listener));
    }

    @Override
    public final void dispose() {
        if (iabHelper != null) {
            IabHelper helper = iabHelper;
            helper.logDebug();
            helper.setupDone = false;
            helper.disposed = true;
            if (helper.serviceConnection != null) {
                helper.logDebug();
                try {
                    if (helper.context != null) {
                        helper.context.unbindService(helper.serviceConnection);
                    }
                } catch (Throwable ignored) {
                }
            }
            helper.context = null;
            helper.serviceConnection = null;
            helper.service = null;
            helper.purchaseListener = null;
            iabHelper = null;
        }
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode,
                                           Intent data) {
        if (iabHelper != null) {
            iabHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void launchPurchaseFlow(Activity activity, String item) {
        IabHelper helper = iabHelper;
        int code = requestCode;
        OnIabPurchaseFinishedListener finishedListener = purchaseListener;
        helper.checkNotDisposed();
        helper.checkSetupDone("launchPurchaseFlow");
        helper.flagStartAsync("launchPurchaseFlow");
        // Only in-app items are bought here, so this branch never runs.
        if ("inapp".equals("subs") && !helper.subscriptionsSupported) {
            IabResult result = new IabResult(-1009, "Subscriptions are not available.");
            helper.flagEndAsync();
            if (finishedListener != null) {
                finishedListener.onIabPurchaseFinished(result, null);
            }
        } else {
            try {
                helper.logDebug();
                Bundle bundle = helper.service.getBuyIntent(3, helper.context.getPackageName(), item, "inapp", "");
                int response = helper.getResponseCodeFromBundle(bundle);
                if (response != 0) {
                    helper.logError("Unable to buy item, Error response: " + IabHelper.getResponseDesc(response));
                    helper.flagEndAsync();
                    IabResult result = new IabResult(response, "Unable to buy item");
                    if (finishedListener != null) {
                        finishedListener.onIabPurchaseFinished(result, null);
                    }
                } else {
                    PendingIntent pendingIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
                    helper.logDebug();
                    helper.requestCode = code;
                    helper.purchaseListener = finishedListener;
                    helper.purchasingItemType = "inapp";
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), code,
                            new Intent(), 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException e) {
                helper.logError("SendIntentException while launching purchase flow for sku " + item);
                e.printStackTrace();
                helper.flagEndAsync();
                IabResult result = new IabResult(-1004, "Failed to send intent.");
                if (finishedListener != null) {
                    finishedListener.onIabPurchaseFinished(result, null);
                }
            } catch (RemoteException e) {
                helper.logError("RemoteException while launching purchase flow for sku " + item);
                e.printStackTrace();
                helper.flagEndAsync();
                IabResult result = new IabResult(-1001, "Remote exception while starting purchase flow");
                if (finishedListener != null) {
                    finishedListener.onIabPurchaseFinished(result, null);
                }
            }
        }
    }

    @Override
    public final boolean isReady() {
        return inventoryLoaded;
    }
}
