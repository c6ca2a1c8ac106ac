package app.cache.key;

/** An event waiting for delivery to one subscription. */
public final class QueueItem {
    public final Object event;
    public final Subscription subscription;

    private QueueItem(Object event, Subscription subscription) {
        this.event = event;
        this.subscription = subscription;
    }

    public static QueueItem obtain(Object event, Subscription subscription) {
        return new QueueItem(event, subscription);
    }
}
