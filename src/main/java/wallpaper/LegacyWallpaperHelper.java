/*
 * Adds nothing to WallpaperHelper beyond a constructor that passes the context on.
 */
package wallpaper;

import android.content.Context;

/** The WallpaperHelper that getInstance picks when CompatCheck.isSupported(). */
public class LegacyWallpaperHelper extends WallpaperHelper {
    public LegacyWallpaperHelper(Context context) {
        super(context);
    }
}
