/*
 * Forwards each host lifecycle event to the connector's UiLifecycleHelper, which needs them to
 * track the session and to receive the login result through onActivityResult. lifecycleHelper must
 * be set on the connector before any event arrives, as FacebookPickImageActivity does before
 * registering this bridge.
 */
package com.appspot.swisscodemonkeys.facebook;

import android.content.Intent;
import android.os.Bundle;

import common.LifecycleListener;

/**
 * Listens on lifecycle changes and updates the Facebook lifecycle listener.
 */
final class LifecycleBridge implements LifecycleListener {
    private final FacebookConnector owner;

    LifecycleBridge(FacebookConnector owner) {
        this.owner = owner;
    }

    @Override
    public void onResume() {
        owner.lifecycleHelper.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        owner.lifecycleHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        owner.lifecycleHelper.onSaveInstanceState(outState);            
    }

    @Override
    public void onPause() {
        owner.lifecycleHelper.onPause();
    }

    @Override
    public void onDestroy() {
        owner.lifecycleHelper.onDestroy();
    }
}
