/*
 * Opens the system chooser with VideoWallpaperService preselected; the user confirms there.
 */
package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Hands the user to the system's live wallpaper chooser, on the video wallpaper. */
public class LiveWallpaperHelper {
    public void setLiveWallpaper(Context context) {
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity; the component
            // extra names this app's video service as the wallpaper to preview.
            context.startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, VideoWallpaperService.class)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
