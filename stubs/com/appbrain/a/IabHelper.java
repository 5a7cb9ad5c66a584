// Stand-in for part of Google Play in-app billing v3 (Google's IabHelper, obfuscated inside the
// AppBrain SDK as com.appbrain.a.*); the Play Store billing service can't be had here.
// IabHelper. Setup binds no service: it hands over the stand-in billing service and reports
// success on the main thread, as the real one does once its service is connected.
package com.appbrain.a;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class IabHelper {
    private static final String TAG = "IabHelper";

    public boolean debugLog;
    public boolean setupDone;
    public boolean disposed;
    public boolean subscriptionsSupported;
    public Context context;
    public InAppBillingService service;
    public ServiceConnection serviceConnection;
    public int requestCode;
    public String purchasingItemType;
    public OnIabPurchaseFinishedListener purchaseListener;

    private final Context appContext;
    private String asyncOperation;

    public IabHelper(Context context, String key) {
        this.appContext = context.getApplicationContext();
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            throw new IllegalStateException("IabHelper is not set up. Can't perform operation: " + operation);
        }
    }

    public void flagStartAsync(String operation) {
        if (asyncOperation != null) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
    }

    public void flagEndAsync() {
        asyncOperation = null;
    }

    /** The obfuscated build dropped the debug message, so there is nothing to log. */
    public void logDebug() {
    }

    public void logError(String message) {
        Log.e(TAG, message);
    }

    /** The response code of a service answer (absent = OK). */
    public int getResponseCodeFromBundle(Bundle bundle) {
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        return ((Number) code).intValue();
    }

    /** The code is all a log line needs here. */
    public static String getResponseDesc(int code) {
        return String.valueOf(code);
    }

    /** No buy intent is ever handed out here, so no purchase result is ever pending. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        if (setupDone) {
            throw new IllegalStateException("IabHelper is already set up.");
        }
        context = appContext;
        service = new InAppBillingService();
        setupDone = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
                }
            }
        });
    }
}
