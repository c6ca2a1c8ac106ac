package app.cache.key;

/**
 * Keys match only for the very same resource instance, compared by reference, and an equal scope.
 */
public final class Subscription {

    public final Object resource;

    public final SubscriberMethod scope;

    public volatile boolean valid;

    public Subscription(Object resource, SubscriberMethod scope) {
        this.resource = resource;
        this.scope = scope;
        valid = true;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof Subscription) && (resource == ((Subscription) o).resource) && scope.equals(((Subscription) o).scope);
    }

    @Override
    public final int hashCode() {
        // Throws on a null resource or scope.
        return (resource.hashCode()) + (scope.name.hashCode());
    }
}
