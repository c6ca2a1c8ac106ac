package app.cache.key;

/** An event waiting for delivery to one subscription. */
public final class QueueItem {
    public final Object event;
    public final Subscription key;

    private QueueItem(Object event, Subscription key) {
        this.event = event;
        this.key = key;
    }

    public static QueueItem obtain(Object event, Subscription key) {
        return new QueueItem(event, key);
    }
}
