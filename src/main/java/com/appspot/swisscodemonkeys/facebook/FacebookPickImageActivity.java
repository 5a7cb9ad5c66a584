package com.appspot.swisscodemonkeys.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import common.SCMActivity;

import com.facebook.Settings;
import com.facebook.UiLifecycleHelper;
import com.facebook.android.R;

/**
 * Activity that lets the user log into Facebook.  
 */
public class FacebookPickImageActivity extends SCMActivity implements LoginCallback {
    private static final String[] permissions = new String[] { "user_photos" };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK needs an app id before any session opens; an id that is already set is kept.
        if (Settings.getApplicationId() == null) {
            Settings.setApplicationId(FacebookConnector.getFacebookAppId(getActivity()));
        }

        // Create the connector that deals with the Facebook login.
        FacebookConnector connector = new FacebookConnector(this, this, permissions);
        // The helper must exist and receive onCreate before any login starts. The bridge then
        // forwards the later lifecycle calls to it.
        connector.lifecycleHelper = new UiLifecycleHelper(connector.host.getActivity(), connector.statusCallback);
        connector.lifecycleHelper.onCreate(savedInstanceState);
        connector.host.addLifecycleListener(new LifecycleBridge(connector));

        // Show the login page.
        Activity activity = connector.host.getActivity();
        activity.setTitle(R.string.connect_facebook);
        activity.setContentView(R.layout.facebook_like);
        activity.findViewById(R.id.progress_layout).setVisibility(View.GONE);
        activity.findViewById(R.id.connect_facebook).setOnClickListener(new ConnectClickListener(connector));
        // With a session already open, the connect page is skipped and the albums load at once.
        if (connector.openSessionIfNeeded()) {
            connector.showProgress();
        }
    }
    
    // Called when the user is logged in. Now we open the album list.
    @Override
    public void onLoginRequested() {
        new AlbumLoadTask(this).execute(new Void[0]);
    }
}
