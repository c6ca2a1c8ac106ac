/*
 * A Glide target for the preview ImageView. After showing each drawable, it also sets a shrunk,
 * smoothed copy of it as the activity's background view.
 */
package app.theme.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.welrovan.theme.store.ThemeApplyActivity;

import app.launcher.graphics.BitmapUtils;

/** Shows a loaded preview and puts its blurred copy behind the screen. */
public final class PreviewImageTarget extends DrawableImageViewTarget {
    public final ThemeApplyActivity activity;

    public PreviewImageTarget(ThemeApplyActivity activity, ImageView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    protected void setResource(Drawable resource) {
        super.setResource(resource);
        // Only bitmap-backed drawables are blurred; any other drawable leaves the background as it
        // was.
        if (resource instanceof BitmapDrawable) {
            BitmapUtils.setBlurredBackground(((BitmapDrawable) resource).getBitmap(), activity.binding.backgroundView);
        }
    }
}
