/*
 * Hides the wallpaper screen's progress bar when Glide delivers the image.
 */
package app.theme.ui;

import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class WallpaperLoadListener implements RequestListener {
    public final WallpaperSetActivity activity;

    public WallpaperLoadListener(WallpaperSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        activity.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on to set the resource on its target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Nothing is done on failure, so the progress bar stays visible and Glide handles the
        // failure as usual.
        return false;
    }
}
