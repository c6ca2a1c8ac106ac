package com.welrovan.theme.store.livewallpaper.space;

import com.welrovan.theme.store.livewallpaper.SolidColorWallpaperService;

/** Stand-in for the app's space live wallpaper, a renderer not rebuilt here: one colour. */
public class SpaceWallpaperServices extends SolidColorWallpaperService {
    public SpaceWallpaperServices() {
        super(0xFF1A237E);
    }
}
