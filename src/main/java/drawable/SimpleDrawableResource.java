/*
 * Wraps a drawable as a resource of its runtime class with a byte estimate for cache sizing.
 * recycle does nothing.
 */
package drawable;

import android.graphics.drawable.Drawable;

/** A drawable resource that owns nothing: recycling it leaves the drawable alone. */
public final class SimpleDrawableResource extends DrawableResource {
    public SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Class getResourceClass() {
        return drawable.getClass();
    }

    /** Four bytes a pixel, at least 1. */
    @Override
    public int getSize() {
        // For example 48 by 48 gives 9216; a width of -1 with a positive height makes the product
        // negative, which the floor turns into 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
