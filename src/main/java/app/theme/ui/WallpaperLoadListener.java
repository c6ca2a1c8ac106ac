package app.theme.ui;

import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;
import request.ResourceLoadCallback;
import target.LoadTarget;

public final class WallpaperLoadListener implements ResourceLoadCallback {
    public final WallpaperSetActivity activity;

    public WallpaperLoadListener(WallpaperSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object model, LoadTarget target) {
        // Hides the bar once loaded; a failed load leaves it visible, since onLoadFailed does
        // nothing.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadFailed(LoadTarget target) {
    }
}
