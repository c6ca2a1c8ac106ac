/*
 * A single callback with no arguments, fired after the wallpaper has changed.
 */
package util;

/** Told when the wallpaper changes (TargetActionRunnable kind 13). */
public interface WallpaperChangeListener {
    void onWallpaperChange();
}
