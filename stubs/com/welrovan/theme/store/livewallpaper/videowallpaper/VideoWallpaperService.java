package com.welrovan.theme.store.livewallpaper.videowallpaper;

import com.welrovan.theme.store.livewallpaper.SolidColorWallpaperService;

/** Stand-in for the app's video live wallpaper, a renderer not rebuilt here: one colour. */
public class VideoWallpaperService extends SolidColorWallpaperService {
    public VideoWallpaperService() {
        super(0xFFC62828);
    }
}
