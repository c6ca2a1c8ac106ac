/*
 * Runs Callables one at a time on a single shared background thread. Each result is posted to a
 * Handler on the main looper, which calls the task's Callback.
 */
package app.launcher.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks one after another off the main thread and hands each result to its callback there. */
public final class TaskRunner {
    /**
     * A single thread, so tasks run in submission order and never overlap.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Receives a task's result on the main thread. */
    public interface Callback<R> {
        void onComplete(R result);
    }

    private TaskRunner() {
    }

    public static <R> void execute(Callable<R> task, Callback<R> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                R result = task.call();
                main.post(() -> callback.onComplete(result));
            } catch (Exception e) {
                // A failing task is only logged, and its callback is never called.
                e.printStackTrace();
            }
        });
    }
}
