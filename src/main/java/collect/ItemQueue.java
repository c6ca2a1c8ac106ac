/*
 * FIFO of QueueItems guarded by the instance's monitor. Producers enqueue and wake waiting
 * threads; consumers either poll at once or wait briefly.
 */
package collect;

import app.cache.key.QueueItem;

import java.util.ArrayDeque;

/** The items waiting for delivery, first in first out. */
public final class ItemQueue {
    private final ArrayDeque<QueueItem> items;

    public ItemQueue(int capacity) {
        // The capacity is only an initial size; ArrayDeque grows past it.
        items = new ArrayDeque<>(capacity);
    }

    public synchronized void enqueue(QueueItem item) {
        items.add(item);
        // Wakes any thread parked in pollBlocking.
        notifyAll();
    }

    /** The next item, or null when there is none. */
    public synchronized QueueItem poll() {
        return items.poll();
    }

    /** The next item, waiting up to a second for one; null when none came. */
    public synchronized QueueItem pollBlocking() throws InterruptedException {
        if (items.isEmpty()) {
            // A single timed wait, not a loop. If the wakeup is spurious, or another consumer took
            // the item first, this returns null before the second is up.
            wait(1000);
        }
        return items.poll();
    }
}
