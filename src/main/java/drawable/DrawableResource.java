/*
 * Base Glide resource around a non-null Drawable: get hands out a fresh copy built from the
 * drawable's ConstantState when there is one, and initialize readies the backing bitmap for
 * drawing.
 */
package drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource
implements Resource,
Initializable {
    public final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        Preconditions.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        // Each call with a ConstantState returns a new Drawable that shares that state; without
        // one, every caller gets the same held instance.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if (constantState == null) {
            return this.drawable;
        }
        return constantState.newDrawable();
    }

    @Override
    public void initialize() {
        Drawable drawable = this.drawable;
        // prepareToDraw is called on the bitmap of a BitmapDrawable or on a GifDrawable's first
        // frame; other drawable types are left alone.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable)drawable).getBitmap().prepareToDraw();
        } else {
            if (drawable instanceof GifDrawable) {
                ((GifDrawable)drawable).getFirstFrame().prepareToDraw();
            }
        }
    }
}
