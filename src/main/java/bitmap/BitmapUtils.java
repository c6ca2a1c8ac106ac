/*
 * Static helper that sets a bitmap on an ImageView; the private constructor blocks instances.
 */
package bitmap;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static void displayBitmap(Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }
}
