/*
 * A serializable bag of one theme's store data, so a whole theme can pass between screens in an
 * intent extra. Every field type must be serializable too, which the ArrayList lists are. Numbers
 * and flags start at zero or false until they are set.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One theme of the store, as parsed from the store's theme config; handed to the theme screens in
 * the "theme_data" extra.
 */
public class ThemeData implements Serializable {
    public String name;
    public String packageName;
    public String saveDir;
    public String previewUrl;
    public String category;
    public String zipUrl;
    /** A local wallpaper package's preview image. */
    public String previewPath;
    /**
     * The lists are created with the object, so callers can add to them at once without null
     * checks.
     */
    public ArrayList<String> categories = new ArrayList<>();
    public ArrayList<String> tags = new ArrayList<>();
    public ArrayList<String> thumbnailUrls = new ArrayList<>();
    public ArrayList<String> lateThumbnailUrls = new ArrayList<>();
    public int themeId;
    public int newHotTag;
    public int likeCount;
    /** Like count of a theme that is not online (no zipUrl); likeCount is the store's. */
    public int localLikeCount;
    public int position;
    public int previewResId;
    public double zipSize;
    public boolean isPrime;
    public boolean downloadable;
    public boolean isInstalled;
    public boolean isDefault;
    public boolean isApplied;
    /** Set once the download screen starts applying the theme. */
    public boolean isApplying;
    public boolean isLiked;
    /** A bundled theme's own wallpaper resource, set when it has one. */
    public boolean hasWallpaperRes;
    public int wallpaperResId;
}
