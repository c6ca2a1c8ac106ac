/*
 * A tile holds one bitmap and a next link for chaining tiles.
 */
package tiles;

import android.graphics.Bitmap;

/** One tile of a tiled image. */
public final class Tile {
    public Tile next;
    public Bitmap bitmap;

    /** Takes the tile out of its queue. */
    public void reset() {
        next = null;
    }

    public void recycleBitmap() {
        // Nulled after recycle so no later use reaches the freed bitmap.
        bitmap.recycle();
        bitmap = null;
    }
}
