/*
 * Queues work on one shared thread, so posted tasks never overlap and run in the order they were
 * posted.
 */
package support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs posted work in order on one background thread. */
public final class EventPoster {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void post(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
