/*
 * Base activity implementing ActivityHost, serving as its own context and activity. It keeps each
 * dialog shown through showDialog so onDestroy can dismiss it. It relays resume, pause, state
 * saving and activity results to the registered LifecycleListener objects after the framework's
 * handling, and relays destroy before it.
 */
package common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** Base activity: hands its lifecycle on to the registered listeners. */
public class SCMActivity extends FragmentActivity implements ActivityHost {

    private final List<LifecycleListener> listeners = new ArrayList<LifecycleListener>();
    private final List<Dialog> dialogs = new ArrayList<Dialog>();

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showDialog(Dialog dialog) {
        dialogs.add(dialog);
        dialog.show();
    }

    @Override
    public void addLifecycleListener(LifecycleListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Iterates over a copy, so a listener may register others during the call without a
        // ConcurrentModificationException; listeners added that way first hear the next event.
        for (LifecycleListener l : new ArrayList<LifecycleListener>(listeners)) {
            l.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (LifecycleListener l : new ArrayList<LifecycleListener>(listeners)) {
            l.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (LifecycleListener l : new ArrayList<LifecycleListener>(listeners)) {
            l.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (LifecycleListener l : new ArrayList<LifecycleListener>(listeners)) {
            l.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the listeners hear onDestroy and before super.onDestroy, so
        // no tracked dialog outlives the activity's window.
        for (Dialog d : dialogs) {
            DialogUtil.dismiss(d);
        }
        dialogs.clear();
        for (LifecycleListener l : new ArrayList<LifecycleListener>(listeners)) {
            l.onDestroy();
        }
        // Clearing drops the references, so listeners and dialogs are not held after destruction.
        listeners.clear();
        super.onDestroy();
    }
}
