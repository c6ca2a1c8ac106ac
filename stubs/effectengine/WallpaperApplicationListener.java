package effectengine;

import android.content.Context;

import com.badlogic.gdx.ApplicationAdapter;

import effectconfig.WallpaperConfig;

/**
 * Stand-in for the app's effect wallpaper engine of the Xperia services, a libgdx renderer not
 * rebuilt here: it holds its service and settings and draws nothing.
 */
public class WallpaperApplicationListener extends ApplicationAdapter {
    public final Context context;
    public final WallpaperConfig config;

    public WallpaperApplicationListener(Context context, WallpaperConfig config) {
        this.context = context;
        this.config = config;
    }
}
