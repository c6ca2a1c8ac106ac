package com.welrovan.theme.store.livewallpaper.bezierclock;

import com.welrovan.theme.store.livewallpaper.SolidColorWallpaperService;

/** Stand-in for the app's bezier clock live wallpaper, a renderer not rebuilt here: one colour. */
public class BezierWallpaperService extends SolidColorWallpaperService {
    public BezierWallpaperService() {
        super(0xFF00897B);
    }
}
