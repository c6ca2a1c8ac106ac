/*
 * A Glide target whose callbacks do nothing, so loading into it only fills Glide's caches. It
 * holds no view, so clearing it needs no cleanup.
 */
package imageload;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A load that only fills Glide's caches (the cropper's early load for the own launcher). */
public final class ThumbnailTarget extends CustomTarget<Drawable> {
    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
