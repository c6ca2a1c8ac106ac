/*
 * Identifies a subscriber method by one string key; equals and hashCode use only that key, so
 * instances work as map keys.
 */
package app.cache.key;

import java.lang.reflect.Method;

/** A subscriber method, named class#method(EventType); methods with one name are equal. */
public final class CacheKeyScope {
    public final Method method;
    public final String name;

    public CacheKeyScope(Method method) {
        this.method = method;
        // The method needs at least one parameter. Example: onEvent(x.Foo) declared in a.B gives
        // the key "a.B#onEvent(x.Foo".
        this.name = method.getDeclaringClass().getName() + '#' + method.getName() + '(' + method.getParameterTypes()[0].getName();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKeyScope && name.equals(((CacheKeyScope) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
