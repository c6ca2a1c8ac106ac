/*
 * Pairs an event with the subscription that receives it. obtain is the only way to create one, and
 * it makes a new item on every call.
 */
package app.cache.key;

/** An event waiting for delivery to one subscription. */
public final class QueueItem {
    public final Object event;
    public final CacheKey subscription;

    private QueueItem(Object event, CacheKey subscription) {
        this.event = event;
        this.subscription = subscription;
    }

    public static QueueItem obtain(Object event, CacheKey subscription) {
        return new QueueItem(event, subscription);
    }
}
