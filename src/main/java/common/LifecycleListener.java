package common;

import android.content.Intent;
import android.os.Bundle;

/** Receives the lifecycle calls of the activity it is registered with. */
public interface LifecycleListener {
    default void onCreate(Bundle savedInstanceState) {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onSaveInstanceState(Bundle outState) {
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    default void onDestroy() {
    }
}
