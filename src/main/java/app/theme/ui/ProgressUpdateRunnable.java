/*
 * Sets the wallpaper screen's progress bar to a given value and hides the bar at completion.
 */
package app.theme.ui;

import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

public final class ProgressUpdateRunnable implements Runnable {
    public final ActivityHolder holder;
    public final int progress;


    public ProgressUpdateRunnable(ActivityHolder holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public void run() {
        WallpaperSetActivity activity = this.holder.activity;
        activity.progressBar.setProgress(this.progress);
        // Only exactly 100 hides the bar; any other value, above 100 included, leaves it visible.
        if (this.progress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
