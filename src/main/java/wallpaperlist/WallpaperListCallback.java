/*
 * Single-method callback that hands over the listed live wallpapers as a raw ArrayList.
 */
package wallpaperlist;

import java.util.ArrayList;

/** Receives the live wallpapers once they are listed. */
public interface WallpaperListCallback {
    void updateItems(ArrayList arrayList);
}
