package waveengine;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.ApplicationAdapter;
import com.weather.widget.WallpaperReceiver;

/**
 * Stand-in for the app's water ripple wallpaper engine, a libgdx renderer not rebuilt here: it
 * holds the ripple image and mask that util.ToastUtil.setRippleWallpaper saved, takes them again
 * when told to change, and draws nothing.
 */
public class WallpaperApplication extends ApplicationAdapter {
    public final Context context;
    /** 2 on screens wider than 1080 pixels, else 1. */
    public final int screen;
    public WallpaperReceiver receiver;
    public String backgroundPath;
    public String maskPath;

    public WallpaperApplication(Context context, int screen) {
        this.context = context;
        this.screen = screen;
        changeWallpaper();
    }

    public void changeWallpaper() {
        SharedPreferences prefs = context.getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS);
        backgroundPath = prefs.getString("ripple_wallpaper_background_path", "");
        maskPath = prefs.getString("ripple_wallpaper_mask_path", "");
    }
}
