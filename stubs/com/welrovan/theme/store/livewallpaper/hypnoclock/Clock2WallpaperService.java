package com.welrovan.theme.store.livewallpaper.hypnoclock;

import com.welrovan.theme.store.livewallpaper.SolidColorWallpaperService;

/** Stand-in for the app's hypnotic clock live wallpaper, a renderer not rebuilt here: one colour. */
public class Clock2WallpaperService extends SolidColorWallpaperService {
    public Clock2WallpaperService() {
        super(0xFF6D4C41);
    }
}
