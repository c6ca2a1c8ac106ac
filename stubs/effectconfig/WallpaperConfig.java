package effectconfig;

/**
 * Stand-in for the settings of the app's effect wallpaper engine (see WallpaperApplicationListener):
 * the background image and the three effect values, as the services give them.
 */
public class WallpaperConfig {
    public final String backgroundPath;
    public final int level;
    public final String effect;
    public final boolean flag;

    public WallpaperConfig(String backgroundPath, int level, String effect, boolean flag) {
        this.backgroundPath = backgroundPath;
        this.level = level;
        this.effect = effect;
        this.flag = flag;
    }
}
