package common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Background work and the listeners for changes of the remote settings. */
public final class ThreadUtil {
    private static final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();

    private ThreadUtil() {
    }

    /** The Runnable runs each time new settings are stored. */
    public static void addListener(Runnable listener) {
        listeners.add(listener);
    }

    /** True while a settings refresh runs; this build has no settings server, so never. */
    public static boolean isSuppressed() {
        return false;
    }

    public static void runOnBackground(Runnable runnable) {
        BackgroundTask.execute(runnable);
    }
}
