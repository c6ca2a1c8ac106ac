/*
 * A changeable holder for one loaded bitmap, null until it is set.
 */
package image;

import android.graphics.Bitmap;

/** A loaded bitmap that window.area.ActionRunnable's image case shows. */
public class BitmapResult {
    public Bitmap bitmap;
}
