package drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import gif.AnimatedDrawable;

import util.BitmapUtils;

import resource.Initializable;
import resource.Resource;

public abstract class DrawableResource
implements Resource,
Initializable {
    public final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        // Fails at construction so get() and initialize() never see a null drawable.
        BitmapUtils.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // Without constant state every caller shares this one instance; with it, each call gets a
        // fresh drawable.
        if (constantState == null) {
            return this.drawable;
        }
        return constantState.newDrawable();
    }

    @Override
    public void initialize() {
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable)drawable).getBitmap().prepareToDraw();
        } else {
            drawable = this.drawable;
            if (drawable instanceof AnimatedDrawable) {
                ((AnimatedDrawable)drawable).state.frameLoader.firstFrame.prepareToDraw();
            }
        }
    }
}
