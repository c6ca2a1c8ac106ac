/*
 * Lazily builds one process-wide wallpaper helper, choosing LegacyWallpaperHelper when
 * CompatCheck.isSupported() is true, and writes wallpaper images through the platform
 * WallpaperManager.
 */
package wallpaper;

import android.app.WallpaperManager;
import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import compat.CompatCheck;

public class WallpaperHelper {
    public static final Object LOCK = new Object();
    public static WallpaperHelper instance;
    public final WallpaperManager wallpaperManager;

    public WallpaperHelper(Context context) {
        super();
        // The application context is used so that the helper, kept in a static field, holds no
        // shorter-lived context.
        this.wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
    }

    public static WallpaperHelper getInstance(Context context) {
        // Locking on LOCK keeps two threads from both seeing null and creating two instances.
        synchronized(WallpaperHelper.LOCK) {
            if(WallpaperHelper.instance == null) {
                if(CompatCheck.isSupported()) {
                    WallpaperHelper.instance = new LegacyWallpaperHelper(context.getApplicationContext());
                }
                else {
                    WallpaperHelper.instance = new WallpaperHelper(context.getApplicationContext());
                }
            }

            return WallpaperHelper.instance;
        }
    }

    public void setWallpaperStream(ByteArrayInputStream stream, int which) throws IOException {
        this.wallpaperManager.setStream(stream);
    }
}
