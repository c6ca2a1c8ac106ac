package com.welrovan.theme.store.livewallpaper.gradient;

import com.welrovan.theme.store.livewallpaper.SolidColorWallpaperService;

/** Stand-in for the app's gradient live wallpaper, a renderer not rebuilt here: one colour. */
public class GradientWallpaperService extends SolidColorWallpaperService {
    public GradientWallpaperService() {
        super(0xFF3949AB);
    }
}
