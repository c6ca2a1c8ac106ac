package com.badlogic.gdx.backends.android;

/** Stand-in for libgdx's Android backend configuration (see AndroidLiveWallpaperService): the setting the app sets. */
public class AndroidApplicationConfiguration {
    public boolean useAccelerometer = true;
}
