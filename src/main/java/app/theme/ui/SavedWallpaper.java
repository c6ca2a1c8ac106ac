/*
 * Holds one saved wallpaper, fixed at construction: its type, the directory or file its content is
 * found by, and the path of its thumbnail image.
 */
package app.theme.ui;

/**
 * A saved wallpaper of the mine wallpapers page: "normal" (an image) or the type of a live
 * wallpaper, whose files lie in .ThemePlay/wallpaper/LiveWallpaper/dirName (a video's dirName is its
 * file's path).
 */
public class SavedWallpaper {
    public final String type;
    public final String dirName;
    public final String thumbPath;

    public SavedWallpaper(String type, String dirName, String thumbPath) {
        this.type = type;
        this.dirName = dirName;
        this.thumbPath = thumbPath;
    }
}
