package android.app.wallpaper;

/**
 * Test support: an Android 16 (API 36) class that Robolectric's WallpaperManager shadow names in its
 * methods; it is absent from the API 35 framework the tests run on, so without it WallpaperManager
 * cannot be used in a test.
 */
public final class WallpaperDescription {
}
