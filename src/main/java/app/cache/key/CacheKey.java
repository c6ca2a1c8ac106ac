package app.cache.key;

/**
 * Subscriptions match only for the very same subscriber instance, compared by reference, and an
 * equal subscriber method.
 */
public final class CacheKey {

    public final Object subscriber;

    public final CacheKeyScope subscriberMethod;

    public volatile boolean active;

    public CacheKey(Object subscriber, CacheKeyScope subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        active = true;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof CacheKey) && (subscriber == ((CacheKey) o).subscriber) && subscriberMethod.equals(((CacheKey) o).subscriberMethod);
    }

    @Override
    public final int hashCode() {
        // Throws on a null subscriber or subscriber method.
        return (subscriber.hashCode()) + (subscriberMethod.name.hashCode());
    }
}
