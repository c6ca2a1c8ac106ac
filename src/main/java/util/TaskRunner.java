/*
 * Runs one step off the main thread and the next on it, in that order.
 */
package util;

import android.os.Handler;
import android.os.Looper;

public final class TaskRunner {
    private TaskRunner() {
    }

    /** Runs background on its own thread, then onMain on the main thread. */
    public static void runAsync(Runnable background, Runnable onMain) {
        new Thread(() -> {
            background.run();
            // Posted only after background returns; if background throws, onMain never runs.
            new Handler(Looper.getMainLooper()).post(onMain);
        }).start();
    }
}
