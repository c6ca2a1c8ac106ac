package app.cache.key;

/**
 * Subscriptions match only for the very same subscriber instance, compared by reference, and an
 * equal subscriber method.
 */
public final class Subscription {

    public final Object subscriber;

    public final SubscriberMethod subscriberMethod;

    public volatile boolean active;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        active = true;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof Subscription) && (subscriber == ((Subscription) o).subscriber) && subscriberMethod.equals(((Subscription) o).subscriberMethod);
    }

    @Override
    public final int hashCode() {
        // Throws on a null subscriber or subscriber method.
        return (subscriber.hashCode()) + (subscriberMethod.name.hashCode());
    }
}
