/*
 * Runs doInBackground inside a FutureTask on an executor. By default this is one shared daemon
 * thread, so tasks run one at a time in submission order. When the future finishes, done() reads
 * the result on the worker thread and posts onPostExecute to the main looper, skipping it if the
 * cancelled flag is set by then. A cancelled or interrupted future drops the result silently,
 * while an exception from doInBackground is rethrown as a RuntimeException.
 */
package common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Work done off the main thread whose result is handed to onPostExecute on the
 * main thread, like AsyncTask.
 */
public abstract class BackgroundTask {

    /** Runs the tasks one after another. */
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "BackgroundTask");
            // Daemon threads do not keep the JVM alive, so an idle worker never holds the process
            // open.
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * Read on the main thread just before onPostExecute, so setting it even after the work has
     * finished still suppresses the callback.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean();

    public final FutureTask<Object> future;

    public BackgroundTask() {
        future = new FutureTask<Object>(new Callable<Object>() {
            @Override
            public Object call() {
                return doInBackground();
            }
        }) {
            @Override
            protected void done() {
                final Object result;
                try {
                    result = get();
                } catch (CancellationException e) {
                    return;
                } catch (InterruptedException e) {
                    return;
                } catch (ExecutionException e) {
                    // Thrown from done() on the executor thread, not the main thread, and
                    // onPostExecute is then never called.
                    throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled.get()) {
                            onPostExecute(result);
                        }
                    }
                });
            }
        };
    }

    protected abstract Object doInBackground();

    /** Called on the main thread with the result, unless the task was cancelled. */
    protected void onPostExecute(Object result) {
    }

    public final BackgroundTask execute(Object... params) {
        return executeOnExecutor(EXECUTOR, params);
    }

    public final BackgroundTask executeOnExecutor(Executor executor, Object... params) {
        // The same FutureTask instance is submitted each time, and a FutureTask that has already
        // run returns at once, so each task does its work at most once.
        executor.execute(future);
        return this;
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
