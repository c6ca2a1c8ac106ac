package com.badlogic.gdx.backends.android;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.ApplicationListener;

/**
 * Stand-in for libgdx's Android live wallpaper backend, an OpenGL renderer not rebuilt here. It runs
 * the service's own code: onCreateApplication when its first engine is made, and the
 * initialize(listener, config) that calls; it draws nothing.
 */
public class AndroidLiveWallpaperService extends WallpaperService {
    /** The wallpaper's listener, as handed to initialize. */
    public ApplicationListener listener;

    public void onCreateApplication() {
    }

    /**
     * Only keeps the listener; libgdx's initialize also builds the wallpaper application and its
     * graphics.
     */
    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
    }

    @Override
    public Engine onCreateEngine() {
        if (listener == null) {
            onCreateApplication();
        }
        return new Engine();
    }
}
