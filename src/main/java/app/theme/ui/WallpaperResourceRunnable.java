/*
 * Callable that applies a bundled drawable, given by resource id, as the wallpaper through
 * CompatCheck. It returns the activity it was built with, so whoever collects the result gets the
 * screen back.
 */
package app.theme.ui;

import com.welrovan.theme.store.ThemeApplyActivity;

import java.util.concurrent.Callable;

import compat.CompatCheck;

/** A TaskRunner task: sets a bundled drawable as the wallpaper; its result is the screen. */
public final class WallpaperResourceRunnable implements Callable<Object> {
    public final ThemeApplyActivity activity;
    public final int resId;

    public WallpaperResourceRunnable(ThemeApplyActivity activity, int resId) {
        this.activity = activity;
        this.resId = resId;
    }

    @Override
    public Object call() {
        // The id is resolved against the activity's own Resources, on whichever thread runs
        // call().
        CompatCheck.applyWallpaper(activity, activity.getResources(), resId);
        return activity;
    }
}
