/*
 * Carries one wallpaper screen so that ProgressUpdateRunnable can reach its progress bar.
 */
package app.theme.ui;

import com.welrovan.theme.store.WallpaperSetActivity;

public final class ActivityHolder {
    public final WallpaperSetActivity activity;

    public ActivityHolder(WallpaperSetActivity activity) {
        this.activity = activity;
    }
}
