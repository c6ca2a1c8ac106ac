package util;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Called first in the online theme screens' onCreate. Their previews are loaded by Glide, which
     * sets itself up on first use, so nothing is left to prepare.
     */
    public static void prepare() {
    }

    public static Toast makeToast(Context context, int duration, String text) {
        return Toast.makeText(context, text, duration);
    }

    /** Skeleton: the saved wallpapers of the mine wallpapers page; the mine-wallpapers issue writes it. */
    public static ArrayList getSavedWallpapers() {
        return new ArrayList();
    }
}
