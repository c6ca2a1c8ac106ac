package themeutil;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.welrovan.theme.store.ThemeDownloadActivity;

import java.io.IOException;

/** Sizing and setting a wallpaper bitmap. */
public final class ThemeImageUtils {
    private ThemeImageUtils() {
    }

    /** The screen's full size in pixels. */
    public static PointF getScreenSize(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return new PointF(metrics.widthPixels, metrics.heightPixels);
    }

    /** Scales the bitmap, keeping its aspect, to the smallest size that covers size. */
    public static Bitmap scaleBitmap(Bitmap bitmap, PointF size) {
        float scale = Math.max(size.x / bitmap.getWidth(), size.y / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    public static void prepareWallpaper(Context context) {
    }

    /** Sets the bitmap as the wallpaper of which (WallpaperManager.FLAG_SYSTEM, FLAG_LOCK or both). */
    public static void applyWallpaper(Context context, Bitmap bitmap, PointF size, int which) {
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Keeps the path of the wallpaper last set from a file. */
    public static void storeWallpaperPath(Context context, String path, PointF size) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme_wallpaper_path", path).apply();
    }

    /** Ends a theme apply on the download screen: its applying dialog closes, and so does the screen. */
    public static void finishApply(ThemeDownloadActivity activity) {
        activity.runOnUiThread(() -> {
            if (activity.applyingDialog != null) {
                activity.applyingDialog.dismiss();
            }
            activity.finish();
        });
    }
}
