/*
 * Lets subclasses receive a Glide drawable through a method typed as Object, dropping the
 * transition; onLoadCleared is left for subclasses to implement.
 */
package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target that hands the loaded drawable to onResourceReady(Object). */
public abstract class ThemeTarget extends CustomTarget<Drawable> {
    public ThemeTarget(int unused) {
    }

    public abstract void onResourceReady(Object resource);

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        onResourceReady((Object) resource);
    }
}
