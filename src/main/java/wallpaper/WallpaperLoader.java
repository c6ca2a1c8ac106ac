/*
 * State for making and keeping a blurred wallpaper: the context and its WallpaperManager, drawing
 * helpers, the source, result and mask bitmaps, and a main-thread handler for results.
 * loadStoredWallpaper reads back the blurred PNG kept under the app's files directory. blur
 * produces the soft copy by shrinking and then filtered re-enlarging.
 */
package wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Loads a blurred copy of the wallpaper (pendingBitmap when set, else the current one) into
 * wallpaperBitmap, then runs updateRunnable; the work is TargetActionRunnable's default case. The blurred copy is
 * stored (androidx.browser.trusted.WallpaperSaveRunnable kind 27) and shown from then on.
 */
public class WallpaperLoader {
    public final Context context;
    public final WallpaperManager wallpaperManager;
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    public final Canvas canvas = new Canvas();
    public final Path path = new Path();
    public final Paint paint = new Paint();
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread whichever thread
     * posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Bitmap pendingBitmap;
    public Bitmap wallpaperBitmap;
    public Bitmap maskBitmap;
    public Runnable updateRunnable;
    /**
     * A shrink divisor, not a pixel radius: at 25 each side drops to 1/25 before being enlarged
     * again. It must stay above zero, because blur divides by it.
     */
    public int blurRadius = 25;

    public WallpaperLoader(Context context) {
        this.context = context;
        this.wallpaperManager = WallpaperManager.getInstance(context);
    }

    public static File storedWallpaperFile(Context context) {
        // A fixed name in internal storage; the same file is read back by loadStoredWallpaper.
        return new File(context.getFilesDir(), "blur_wallpaper.png");
    }

    /** The stored blurred wallpaper, or null when none is stored. */
    public static Bitmap loadStoredWallpaper(Context context) {
        // A missing file raises FileNotFoundException, an IOException, so the method returns null.
        // decodeStream can also give null for unreadable data. The stream is closed either way.
        try (FileInputStream in = new FileInputStream(storedWallpaperFile(context))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** A blurred copy of bitmap: shrunk by blurRadius, then stretched back smoothly. */
    public Bitmap blur(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The floor of 1 keeps images smaller than blurRadius from scaling to zero. For example,
        // 1080x1920 shrinks to 43x76.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / blurRadius), Math.max(1, height / blurRadius), true);
        // Filtered enlargement back to the original size interpolates between the few remaining
        // pixels, which is what softens edges; the output has the input's dimensions.
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
