package common;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Guards the time of the last settings change. */
public final class TimeLock {
    public static final Lock lock = new ReentrantLock();
    private static long timestamp;

    private TimeLock() {
    }

    /** Time of the last settings change; 0 until settings were changed. */
    public static long getTimestamp() {
        return timestamp;
    }
}
