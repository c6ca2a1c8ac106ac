package app.cache.key;

/** An event waiting for delivery to one subscription. */
public final class QueueItem {
    public final Object event;
    public final CacheKey key;

    private QueueItem(Object event, CacheKey key) {
        this.event = event;
        this.key = key;
    }

    public static QueueItem obtain(Object event, CacheKey key) {
        return new QueueItem(event, key);
    }
}
