package com.welrovan.theme.store.livewallpaper.particle;

import com.welrovan.theme.store.livewallpaper.SolidColorWallpaperService;

/** Stand-in for the app's particle live wallpaper, a renderer not rebuilt here: one colour. */
public class ParticleWallpaperServices extends SolidColorWallpaperService {
    public ParticleWallpaperServices() {
        super(0xFF8E24AA);
    }
}
