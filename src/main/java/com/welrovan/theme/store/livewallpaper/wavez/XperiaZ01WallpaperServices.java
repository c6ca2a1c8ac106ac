/*
 * Starts a libGDX live wallpaper whose listener is built from a WallpaperConfig. That config holds
 * a background path saved in shared preferences, and the accelerometer is turned off.
 */
package com.welrovan.theme.store.livewallpaper.wavez;

import android.content.Context;
import android.content.SharedPreferences;

import effectconfig.WallpaperConfig;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import effectengine.WallpaperApplicationListener;

public class XperiaZ01WallpaperServices extends AndroidLiveWallpaperService {

    @Override
    public final void onCreateApplication() {
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        Context context = getApplicationContext();
        // MODE_MULTI_PROCESS makes the preferences pick up changes written by another process.
        SharedPreferences uriPref = context.getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS);
        // Read once each time the application is created; a missing key yields an empty path.
        String bgPath = uriPref.getString("xpzria01_wallpaper_background_path", "");
        WallpaperConfig config = new WallpaperConfig(bgPath, 7, "5", false);
        WallpaperApplicationListener listener = new WallpaperApplicationListener(this, config);
        cfg.useAccelerometer = false;
        initialize(listener, cfg);
    }
}
