package util;

/** Told when the wallpaper changes (a_2 kind 13). */
public interface WallpaperChangeListener {
    void onWallpaperChange();
}
