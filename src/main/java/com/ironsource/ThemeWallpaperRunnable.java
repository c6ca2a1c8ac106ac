/*
 * Carries an activity, a kind, a target size and a bitmap, all fixed at construction. run ignores
 * kind and always passes the bitmap and size to ThemeImageUtils.applyWallpaper.
 */
package com.ironsource;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.welrovan.theme.store.ThemeDownloadActivity;

import wallpaper.ThemeImageUtils;

/** Work posted by kind. Kind 4: sets a theme's scaled wallpaper as the home screen's wallpaper. */
public final class ThemeWallpaperRunnable implements Runnable {
    public final ThemeDownloadActivity activity;
    public final int kind;
    public final PointF size;
    public final Bitmap bitmap;

    public ThemeWallpaperRunnable(ThemeDownloadActivity activity, int kind, PointF size, Bitmap bitmap) {
        this.activity = activity;
        this.kind = kind;
        this.size = size;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // FLAG_SYSTEM sets only the home screen wallpaper, leaving the lock screen untouched; this
        // runs on whichever thread calls run.
        ThemeImageUtils.applyWallpaper(activity, bitmap, size, WallpaperManager.FLAG_SYSTEM);
    }
}
