/*
 * A plain bag of fields filled by name from the store's JSON. Every field is a string that may be
 * null, and which ones are set depends on type.
 */
package model;

/**
 * One live wallpaper of the store's list (live_wallpaper_config.json, the fields by name). Which
 * fields a type fills, and whether a path is under the live wallpaper root or whole, follows
 * WallpaperItemClickListener.
 */
public class OnlineWallpaperItem {
    public String type;
    /** The thumbnail's file name in the store's live/ folder. */
    public String thumbName;
    public String fileName;
    public String maskName;
    public String folderName;
    public String videoName;
    public String path;
    public String maskPath;
    public String spaceName;
}
