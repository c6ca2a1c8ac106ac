/*
 * Wraps a ThreadPoolExecutor behind the ExecutorService interface and passes every call straight
 * to it. No method adds queuing, counting or timing of its own, so shutdown state, task results
 * and exceptions are exactly those of the wrapped pool. Callers can still reach the pool itself
 * through the public executor field.
 */
package app.concurrent;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {

    /**
     * Pool that receives every forwarded call. The constructor stores it without a null check, so
     * a null pool only fails, with a NullPointerException, at the first delegated call.
     */
    public final ThreadPoolExecutor executor;

    public static volatile int activeCount = 0;

    /**
     * Ten seconds expressed in milliseconds, that is 10000.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);

    public DelegatingExecutorService(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable command) {
        executor.execute(command);
    }

    @Override
    public final List invokeAll(Collection tasks) throws InterruptedException {
        return executor.invokeAll(tasks);
    }

    @Override
    public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return executor.invokeAll(tasks, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return executor.invokeAny(tasks);
    }

    @Override
    public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return executor.invokeAny(tasks, timeout, unit);
    }

    @Override
    public final boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return executor.isTerminated();
    }

    /**
     * The pool stops taking new tasks, but tasks already queued still run; awaitTermination can be
     * used to wait for them.
     */
    @Override
    public final void shutdown() {
        executor.shutdown();
    }

    /**
     * Interrupts running work and returns the queued tasks that never started.
     */
    @Override
    public final List shutdownNow() {
        return executor.shutdownNow();
    }

    @Override
    public final Future submit(Runnable task) {
        return executor.submit(task);
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        return executor.submit(task, result);
    }

    /**
     * Raw types are used, so the returned Future carries no result type and callers must cast what
     * get() gives them.
     */
    @Override
    public final Future submit(Callable task) {
        return executor.submit(task);
    }

    @Override
    public final String toString() {
        return executor.toString();
    }
}
