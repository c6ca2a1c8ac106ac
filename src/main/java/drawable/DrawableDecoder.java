/*
 * Decoder that passes an existing Drawable straight through: decode wraps a non-null Drawable in a
 * SimpleDrawableResource and ignores width, height and options.
 */
package drawable;

import android.graphics.drawable.Drawable;

import app.image.options.Options;
import app.image.options.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableDecoder
implements ResourceDecoder {
    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        Drawable drawable = (Drawable)source;
        if (drawable != null) {
            return new SimpleDrawableResource(drawable);
        }
        // A null source yields null rather than a resource.
        return null;
    }

    @Override
    public final boolean handles(Object source, Options options) {
        // The cast is the only check: a non-Drawable source throws ClassCastException, and
        // anything else returns true.
        Drawable drawable = (Drawable)source;
        return true;
    }
}
