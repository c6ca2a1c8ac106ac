/*
 * Delivers queued events on the looper's thread. enqueue may be called from any thread and posts a
 * message only when no drain is already scheduled. handleMessage then dispatches items for up to
 * the time budget before yielding to the looper. The shared scheduled flag and the queue are
 * guarded by the lock on this.
 */
package app.cache.key;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import collect.ItemQueue;
import org.greenrobot.eventbus.EventBusException;

public final class QueueHandler extends Handler {
    public final EventBus bus;
    public final ItemQueue queue;
    public boolean scheduled;
    public final int timeBudgetMs;

    public QueueHandler(EventBus eventBus, Looper looper) {
        super(looper);
        this.bus = eventBus;
        // Budget of 10 ms per message keeps one drain from blocking other messages on the same
        // looper.
        this.timeBudgetMs = 10;
        this.queue = new ItemQueue(8);
    }

    public final void enqueue(Object event, CacheKey subscription) {
        QueueItem item = QueueItem.obtain(event, subscription);
        synchronized (this) {
            this.queue.enqueue(item);
            if (!this.scheduled) {
                this.scheduled = true;
                // A failed send throws, leaving scheduled true.
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    // Dispatches queued items until the queue is empty or the time budget is used up, then reschedules itself.
    @Override
    public final void handleMessage(Message message) {
        QueueItem item;
        long uptimeMillis = SystemClock.uptimeMillis();
        try {
            // The do-while dispatches at least one item even if the budget is already spent.
            do {
                item = this.queue.poll();
                if (item == null) {
                    synchronized (this) {
                        // Re-polling under the lock means an item added concurrently is either
                        // seen here or triggers a fresh message, since scheduled turns false
                        // inside the same lock.
                        item = this.queue.poll();
                        if (item == null) {
                            this.scheduled = false;
                            return;
                        }
                    }
                }
                this.bus.dispatch(item);
            } while (SystemClock.uptimeMillis() - uptimeMillis < ((long) this.timeBudgetMs));
            // Budget used up with items possibly left: posts another message so draining resumes
            // after other work.
            if (!sendMessage(obtainMessage())) {
                throw new EventBusException("Could not send handler message");
            }
        } catch (Throwable th) {
            // Any failure clears scheduled so the next enqueue posts a new message.
            this.scheduled = false;
            throw th;
        }
        this.scheduled = true;
    }
}
