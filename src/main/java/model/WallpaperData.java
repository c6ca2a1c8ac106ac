/*
 * A serializable bag of one wallpaper's store data, so it can travel in an intent extra; tags
 * starts as an empty list and path stays null until it is set.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One wallpaper of the store's online list, as parsed from its JSON (the fields by name); handed
 * to the cropper and set screens in the "wallpaper_data" extra.
 */
public class WallpaperData implements Serializable {
    public String name;
    public String category;
    public String imageUrl;
    public boolean isNew;
    public ArrayList<String> tags = new ArrayList<>();
    /** Where the set screen keeps the image once it is applied. */
    public String path;
}
