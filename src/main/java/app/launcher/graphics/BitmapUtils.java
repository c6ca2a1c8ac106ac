/*
 * Bitmap helpers. decodeSampledBitmap decodes the bounds only into a shared Options object, then
 * decodes again at a power-of-two sample size. setBlurredBackground fakes a blur by shrinking the
 * bitmap and letting filtering smooth the stretch back.
 */
package app.launcher.graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public final class BitmapUtils {
    /** Decode options reused by decodeSampledBitmap; made by initialize. */
    public static BitmapFactory.Options options;

    private BitmapUtils() {
    }

    public static void initialize() {
        if (options == null) {
            options = new BitmapFactory.Options();
        }
    }

    /** Decodes resId at the largest power-of-two reduction that keeps it at least reqWidth x reqHeight; null if it is no bitmap. */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        initialize();
        options.inJustDecodeBounds = true;
        // Reset on every call, because the shared options keep the previous call's sample size.
        options.inSampleSize = 1;
        BitmapFactory.decodeResource(res, resId, options);
        options.inJustDecodeBounds = false;
        // Example: a 4000x3000 image with a request of 1000x700. 2000x1500 fits, so the size
        // becomes 2; 1000x750 fits, so it becomes 4; 500 is below 1000, so the loop stops and the
        // image decodes at 1000x750.
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /** Sets a blurred copy of bitmap as view's background: shrunk to a sixteenth, then stretched back smoothly. */
    public static void setBlurredBackground(Bitmap bitmap, View view) {
        // Math.max keeps both sides at least 1 pixel. Example: a 100x10 bitmap becomes 6x1.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 16), Math.max(1, bitmap.getHeight() / 16), true);
        BitmapDrawable background = new BitmapDrawable(view.getResources(), small);
        background.setFilterBitmap(true);
        view.setBackground(background);
    }
}
