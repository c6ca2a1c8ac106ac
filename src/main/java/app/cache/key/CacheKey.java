package app.cache.key;

/**
 * Keys match only for the very same resource instance, compared by reference, and an equal scope.
 */
public final class CacheKey {

    public final Object resource;

    public final CacheKeyScope scope;

    public volatile boolean valid;

    public CacheKey(Object resource, CacheKeyScope scope) {
        this.resource = resource;
        this.scope = scope;
        valid = true;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof CacheKey) && (resource == ((CacheKey) o).resource) && scope.equals(((CacheKey) o).scope);
    }

    @Override
    public final int hashCode() {
        // Throws on a null resource or scope.
        return (resource.hashCode()) + (scope.name.hashCode());
    }
}
