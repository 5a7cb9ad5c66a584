package common;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Guards the time of the last settings change. */
public final class TimeLock {
    public static final Lock lock = new ReentrantLock();

    private TimeLock() {
    }

    /** Time of the last settings change; this build has no settings server, so never (0). */
    public static long getTimestamp() {
        return 0;
    }
}
