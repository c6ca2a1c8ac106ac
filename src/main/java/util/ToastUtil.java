/*
 * Stores the live wallpapers' settings and starts them. Each save helper writes one fixed key
 * through save, and setRippleWallpaper saves its two paths before either telling a running wave
 * service to reload or opening the system chooser. It also checks network state and whether a
 * service class is running.
 */
package util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.AdStats;
import com.welrovan.theme.store.livewallpaper.wave.WaveLiveWallpaperService;

import connectivity.NetworkMonitor;

public final class ToastUtil {
    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable() {
        // Goes through the app-wide context, so callers pass none.
        return NetworkMonitor.isConnected(AdStats.appContext);
    }

    /** Opens the system's live wallpaper chooser on the app's wallpaper service. */
    public static void startWallpaperService(Activity activity, Class service) {
        // The chooser opens on the given service's preview, and the user still confirms it there.
        activity.startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, service)));
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE lists every running service; matching is by full class name, so the
        // name must include the package.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the water ripple wallpaper's image and mask (under the live wallpaper root); a running
     * wave wallpaper changes to them, else the chooser opens on it.
     */
    public static void setRippleWallpaper(Activity activity, String fileName, String maskName) {
        // Both paths are saved before the broadcast or chooser, so the service finds the new ones
        // when it reads.
        save(activity, "ripple_wallpaper_background_path", fileName);
        save(activity, "ripple_wallpaper_mask_path", maskName);
        // A running service only needs the broadcast; otherwise the chooser opens to start it.
        if (isServiceRunning(activity, WaveLiveWallpaperService.class.getName())) {
            // setPackage keeps the broadcast within this app.
            activity.sendBroadcast(new Intent("action_change_wave_wallpaper").setPackage(activity.getPackageName()));
        } else {
            startWallpaperService(activity, WaveLiveWallpaperService.class);
        }
    }

    /** Keeps value under key in the live wallpapers' settings, which their services read. */
    public static void save(Context context, String key, String value) {
        // commit writes synchronously, so the value is on disk before the caller goes on to signal
        // the service; MODE_MULTI_PROCESS suits readers in another process.
        context.getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS).edit()
                .putString(key, value).commit();
    }

    /**
     * Each helper below writes one fixed key, and the reading service must use the same string.
     */
    public static void saveBezierName(Context context, String name) {
        save(context, "bezier_wallpaper_name", name);
    }

    public static void saveBezierPath(Context context, String path) {
        save(context, "bezier_wallpaper_path", path);
    }

    public static void saveHypnoPath(Context context, String path) {
        save(context, "hypnotic_wallpaper_path", path);
    }

    public static void saveParticleName(Context context, String name) {
        save(context, "particle_wallpaper_name", name);
    }

    public static void saveParticlePath(Context context, String path) {
        save(context, "particle_wallpaper_path", path);
    }

    public static void saveSpacePath(Context context, String path) {
        save(context, "space_wallpaper_path", path);
    }

    public static void saveXperiaz01Path(Context context, String path) {
        save(context, "xpzria01_wallpaper_background_path", path);
    }

    public static void saveXperiaz02Path(Context context, String path) {
        save(context, "xpzria02_wallpaper_background_path", path);
    }

    public static void saveXperiaz03Path(Context context, String path) {
        save(context, "xpzria03_wallpaper_background_path", path);
    }
}
