/*
 * Runs a libGDX live wallpaper. onCreate builds the WallpaperApplication, chosen by screen width,
 * and registers a broadcast receiver on it. onCreateApplication hands that same object to libGDX,
 * and onDestroy unregisters the receiver through the stored field.
 */
package com.welrovan.theme.store.livewallpaper.wave;

import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.weather.widget.WallpaperReceiver;

import waveengine.WallpaperApplication;

public class WaveLiveWallpaperService extends AndroidLiveWallpaperService {

    public WallpaperApplication core;

    @Override
    public final void onCreateApplication() {
        // Passes whatever core holds, so core must already have been assigned by onCreate.
        initialize(core, new AndroidApplicationConfiguration());
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        int screen = 1;
        // Any width above 1080 pixels picks 2; for example 1440 gives 2 while 1080 gives 1.
        if (width > 1080) {
            screen = 2;
        }
        core = new WallpaperApplication(this, screen);
        // Storing the receiver on core is what lets onDestroy find and unregister it.
        WallpaperReceiver receiver = core.receiver = new WallpaperReceiver(core, 2);
        IntentFilter filter = new IntentFilter("action_change_wave_wallpaper");
        // RECEIVER_NOT_EXPORTED stops other apps' broadcasts from reaching this receiver.
        ContextCompat.registerReceiver(core.context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WallpaperApplication core = this.core;
        WallpaperReceiver receiver = core.receiver;
        if (receiver != null) {
            core.context.unregisterReceiver(receiver);
        }
    }
}
