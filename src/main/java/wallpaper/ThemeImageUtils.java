/*
 * Helpers for putting a still image on the wallpaper. getScreenSize gives the full display size,
 * scaleBitmap centre-crops a bitmap to that size, and applyWallpaper hands it to WallpaperManager
 * for the screens chosen by the flags. storeWallpaperPath writes the source path to the default
 * shared preferences. finishApply closes the download screen from any thread by posting to its UI
 * thread.
 */
package wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.welrovan.theme.store.ThemeDownloadActivity;

import java.io.IOException;

/** Sizes a still wallpaper and sets it. */
public final class ThemeImageUtils {
    /**
     * Static helpers only, so the class is never instantiated.
     */
    private ThemeImageUtils() {
    }

    /** The screen's full size in pixels. */
    public static PointF getScreenSize(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the status and navigation bars, so the size is the whole
        // physical display rather than the app window.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return new PointF(metrics.widthPixels, metrics.heightPixels);
    }

    /** The bitmap scaled to cover size, cut to size around its centre. */
    public static Bitmap scaleBitmap(Bitmap bitmap, PointF size) {
        // Takes the larger ratio so that both sides cover the target. For example, a 1000x500
        // bitmap for 1080x1920 gives ratios 1.08 and 3.84, so the scale is 3.84.
        float scale = Math.max(size.x / bitmap.getWidth(), size.y / bitmap.getHeight());
        // Rounding up keeps each scaled side at least as large as the target, so the crop below
        // stays inside the bitmap. The example gives 3840x1920.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scale), (int) Math.ceil(bitmap.getHeight() * scale), true);
        // Each offset is half the excess, so the example crops from x = (3840-1080)/2 = 1380, y =
        // 0. Integer division puts any odd leftover pixel on the right or bottom.
        return Bitmap.createBitmap(scaled, (scaled.getWidth() - (int) size.x) / 2, (scaled.getHeight() - (int) size.y) / 2, (int) size.x, (int) size.y);
    }

    /** Lets go of the current wallpaper that the wallpaper manager holds, before a new one is set. */
    public static void prepareWallpaper(Context context) {
        WallpaperManager.getInstance(context).forgetLoadedWallpaper();
    }

    /** Sets the bitmap as the wallpaper of which (WallpaperManager.FLAG_SYSTEM, FLAG_LOCK), asking for size. */
    public static void applyWallpaper(Context context, Bitmap bitmap, PointF size, int which) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        // Only a hint of the size the wallpaper should have; the bitmap passed in is expected to
        // match it already.
        manager.suggestDesiredDimensions((int) size.x, (int) size.y);
        try {
            // A null crop hint uses the whole bitmap, true allows backup, and which picks the home
            // and/or lock screen. An IOException is only printed, so the caller gets no sign of
            // failure.
            manager.setBitmap(bitmap, null, true, which);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Keeps the path of the wallpaper last set from a file. */
    public static void storeWallpaperPath(Context context, String path, PointF size) {
        // apply() writes asynchronously, so a read straight afterwards in another process may not
        // see the new path yet.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme_wallpaper_path", path).apply();
    }

    /** Ends a theme apply on the download screen: its applying dialog closes, and so does the screen. */
    public static void finishApply(ThemeDownloadActivity activity) {
        // Dialogs and finish() must run on the main thread, so this is safe to call from a
        // background apply.
        activity.runOnUiThread(() -> {
            // The dialog may never have been created, so it is only dismissed when present.
            if (activity.applyingDialog != null) {
                activity.applyingDialog.dismiss();
            }
            activity.finish();
        });
    }
}
