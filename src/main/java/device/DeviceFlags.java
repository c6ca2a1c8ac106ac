/*
 * Static pixel helpers: dp to px with rounding, and a drawable rendered into a square bitmap of
 * the app icon size.
 */
package device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.welrovan.oreo.R;

public final class DeviceFlags {
    private DeviceFlags() {
    }

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        // Rounded to the nearest pixel, for example 3 dp at density 1.5 is 4.5 and gives 5, and 8
        // dp at density 2 gives 16.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    /** Draws the drawable into a new bitmap of the app icon's size. */
    public static Bitmap drawableToBitmap(Drawable drawable, Context context) {
        // The bitmap is square, size by size, from the app_icon_size dimension in pixels.
        int size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Setting the bounds stretches the drawable to the full square, whatever its intrinsic
        // size or aspect.
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
