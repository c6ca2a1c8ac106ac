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
    /** The wallpaper's local file. */
    public String path;
    public boolean isNew;
    public ArrayList<String> tags = new ArrayList<>();
}
