package com.appspot.swisscodemonkeys.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import common.ActivityHost;

import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.android.R;

import java.util.Arrays;
import java.util.List;

/**
 * Logs into Facebook.
 * On success, invokes the callback's "onLoginRequested" method.
 */
public final class FacebookConnector {
    
    /** Lifecycle helper for Facebook login. */
    UiLifecycleHelper lifecycleHelper;
    
    /**
     * The login request and the lifecycle helper share this callback, so a session opened by
     * either path reaches showProgress.
     */
    Session.StatusCallback statusCallback = new SessionStatusListener(this); 

    private final LoginCallback callback;
    final ActivityHost host;
    private final List<String> permissions;

    /**
     * Creates a new Connector. 
     * @param host The ActivityHost.
     * @param callback We'll request a "login" callback as soon as we are logged in.
     * @param permissions Permissions needed for Facebook session.
     */
    public FacebookConnector(ActivityHost host, LoginCallback callback, final String[] permissions) {
        this.callback = callback;
        this.host = host;
        this.permissions = Arrays.asList(permissions);
    }

    /**
     * Reads the "facebook_id" manifest meta-data, which must start with "fb"; "fb123" gives "123".
     * Returns null when the value is missing or lacks the prefix.
     */
    public static String getFacebookAppId(Context context) {
        final PackageManager man = context.getPackageManager();
        try {
            final ApplicationInfo info = man.getApplicationInfo(context.getPackageName(), 
                    PackageManager.GET_META_DATA);
            if (info != null) {
                final String id = info.metaData.getString("facebook_id");
                if (id.startsWith("fb")) {
                    return id.substring(2);
                }
                Log.e("fb", "facebook id not valid");
            }
        } catch (Exception e) { /* no app id */ }
        return null;
    }
    
    /**
     * Returns true only when a session is already open. Otherwise it starts an asynchronous login
     * and returns false, and statusCallback shows progress once the session opens.
     */
    public boolean openSessionIfNeeded() {
        if (Session.getActiveSession() == null || !Session.getActiveSession().isOpened()) {
            Session.openActiveSession(host.getActivity(), true, permissions, statusCallback);
            return false;
        }
        return true;
    }
        
    /** Hides the login page and shows the progress bar instead. */
    final void showProgress() {
        final Activity activity = host.getActivity();
        activity.findViewById(R.id.connect_layout).setVisibility(View.GONE);
        activity.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
        callback.onLoginRequested();
    }
}
