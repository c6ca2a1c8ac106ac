/*
 * Runs on a worker thread and dispatches queued items to the bus one by one until the queue is
 * empty, then exits and clears running. The empty case is checked again under the lock on this
 * before stopping.
 */
package app.cache.key;

import collect.ItemQueue;

import java.util.logging.Level;

public final class QueueDrainRunnable implements Runnable {
    public final EventBus bus;
    public final ItemQueue queue;
    public volatile boolean running;

    public QueueDrainRunnable(EventBus eventBus) {
        this.bus = eventBus;
        this.queue = new ItemQueue(8);
    }

    @Override
    public final void run() {
        try {
            while (true) {
                // Waits for an item; null means the wait ended with nothing queued.
                QueueItem item = this.queue.pollBlocking();
                if (item == null) {
                    synchronized (this) {
                        item = this.queue.poll();
                        if (item == null) {
                            this.running = false;
                            return;
                        }
                    }
                }
                this.bus.dispatch(item);
            }
        } catch (InterruptedException e) {
            // An interrupt ends the drain after a warning; finally still clears running.
            this.bus.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
            return;
        } finally {
            this.running = false;
        }
    }
}
