/*
 * Wraps any non-null object as a Glide Resource that reports the object's own runtime class and a
 * size of 1, and does nothing on recycle.
 */
package resources;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ObjectResource implements Resource {
    public final Object value;

    public ObjectResource(Object value) {
        super();
        // A null value throws at once, so get and getResourceClass never see null.
        Preconditions.checkNotNull(value, "Argument must not be null");
        this.value = value;
    }

    @Override
    public final Class getResourceClass() {
        return this.value.getClass();
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
