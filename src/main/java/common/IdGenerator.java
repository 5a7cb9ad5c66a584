package common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {
    private static final AtomicInteger counter = new AtomicInteger(1000);

    private IdGenerator() {
    }

    /** A new id each call, below 0x10000 so it can serve as a request code. */
    public static int nextId() {
        return counter.getAndIncrement() & 0xFFFF;
    }

    /** Runs the Runnable on the main thread. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
