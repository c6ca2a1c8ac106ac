package android.app.wallpaper;

/**
 * Test support: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its
 * methods, and SDK 35's android-all lacks it, so WallpaperManager could not load in tests.
 */
public final class WallpaperDescription {
}
