/*
 * One receiver class serves several broadcasts, dispatching on kind. target must be a
 * WallpaperApplication for kind 2 and a WallpaperLocalView for kind 5, or the cast throws
 * ClassCastException.
 */
package com.weather.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.WallpaperLocalView;

import util.BitmapUtils;
import waveengine.WallpaperApplication;

/** Receiver picked by kind; the target's class depends on the kind. */
public final class WallpaperReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public WallpaperReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kinds other than 2 and 5 ignore the broadcast.
        switch (kind) {
            case 2:
                // action_change_wave_wallpaper: the running wave wallpaper takes the ripple image and mask last saved
                ((WallpaperApplication) target).changeWallpaper();
                break;
            case 5: {
                // wallpapers were installed or saved: the local wallpapers page lists them again
                WallpaperLocalView view = (WallpaperLocalView) target;
                // The themes are loaded synchronously inside onReceive, on the main thread, before
                // the adapter is notified so the list redraws.
                view.localItems = BitmapUtils.loadLocalThemes();
                view.adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
