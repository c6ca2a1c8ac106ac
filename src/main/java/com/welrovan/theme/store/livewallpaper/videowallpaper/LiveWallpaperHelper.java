package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/** Hands the user to the system's live wallpaper chooser. */
public class LiveWallpaperHelper {
    public void setLiveWallpaper(Context context) {
        try {
            context.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
