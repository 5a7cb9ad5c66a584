package common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/** An activity that shares its context, dialogs and lifecycle with helpers. */
public interface ActivityHost {
    Context getContext();

    Activity getActivity();

    void showDialog(Dialog dialog);

    void addLifecycleListener(LifecycleListener listener);
}
