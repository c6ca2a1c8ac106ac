/*
 * Draws icons onto squares of one shared size, which prepare sets from the launcher's large icon
 * size. Until prepare runs, each square takes the icon's longer side.
 */
package icons;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import common.IconOptions;

public final class IconUtils {
    /** Side of a shaped icon in pixels, the launcher's icon size once prepared. */
    public static int iconSize;

    private IconUtils() {
    }

    public static void prepare(Context context) {
        iconSize = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconSize();
    }

    /** The icon centred at layout.scale on an iconSize square, cut to mask when there is one. */
    public static Bitmap createShapedBitmap(IconShape shape, Bitmap icon, Bitmap mask, IconLayout layout, int mode, IconOptions options) {
        int size = iconSize > 0 ? iconSize : Math.max(layout.width, layout.height);
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Scales the longer side to layout.scale of the square: with scale 1, a 96x64 layout on a
        // 192 square gets a factor of 2 and is drawn at 192x128.
        float scale = layout.scale * size / Math.max(layout.width, layout.height);
        int width = Math.round(layout.width * scale);
        int height = Math.round(layout.height * scale);
        // Centres the scaled icon: in the 192x128 example it spans (0,32) to (192,160).
        canvas.drawBitmap(icon, null, new Rect((size - width) / 2, (size - height) / 2, (size + width) / 2, (size + height) / 2), null);
        if (mask != null) {
            Paint paint = new Paint();
            // DST_IN keeps the drawn icon only where the mask is opaque, weighted by the mask's
            // alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, null, new Rect(0, 0, size, size), paint);
        }
        return out;
    }
}
