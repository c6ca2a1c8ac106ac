package compat;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.res.Resources;

import java.io.IOException;

public final class CompatCheck {
    /** Sets the drawable resource as the home wallpaper. */
    public static void applyWallpaper(Activity activity, Resources resources, int resId) {
        try {
            WallpaperManager.getInstance(activity).setStream(resources.openRawResource(resId));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
