// Stand-in for part of Google Play in-app billing v3 (Google's IabHelper, obfuscated inside the
// AppBrain SDK as com.appbrain.a.*); the Play Store billing service can't be had here.
// d replaces IabHelper. Setup binds no service: it hands over the stand-in service e and reports
// success on the main thread, as the real one does once its service is connected.
package com.appbrain.a;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class d {
    private static final String TAG = "IabHelper";

    public boolean a;
    public boolean c;
    public boolean d;
    public boolean e;
    public Context h;
    public e i;
    public ServiceConnection j;
    public int k;
    public String l;
    public i n;

    private final Context context;
    private String asyncOperation;

    public d(Context context, String key) {
        this.context = context.getApplicationContext();
    }

    /** checkNotDisposed */
    public void a() {
        if (d) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    /** checkSetupDone */
    public void a(String operation) {
        if (!c) {
            throw new IllegalStateException("IabHelper is not set up. Can't perform operation: " + operation);
        }
    }

    /** flagStartAsync */
    public void b(String operation) {
        if (asyncOperation != null) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
    }

    /** flagEndAsync */
    public void b() {
        asyncOperation = null;
    }

    /** logDebug: the obfuscated build dropped its message, so there is nothing to log. */
    public void c() {
    }

    /** logError */
    public void c(String message) {
        Log.e(TAG, message);
    }

    /** The response code of a service answer (absent = OK). */
    public int a(Bundle bundle) {
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        return ((Number) code).intValue();
    }

    /** responseDesc: the code is all a log line needs here. */
    public static String a(int code) {
        return String.valueOf(code);
    }

    /** No buy intent is ever handed out here, so no purchase result is ever pending. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** startSetup */
    public void a(final j listener) {
        a();
        if (c) {
            throw new IllegalStateException("IabHelper is already set up.");
        }
        h = context;
        i = new e();
        c = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!d) {
                    listener.a(new l(0, "Setup successful."));
                }
            }
        });
    }
}
