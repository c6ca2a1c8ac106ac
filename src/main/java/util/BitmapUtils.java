package util;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Toast makeToast(Context context, int duration, String text) {
        return Toast.makeText(context, text, duration);
    }

    /** Skeleton: the saved wallpapers of the mine wallpapers page; the mine-wallpapers issue writes it. */
    public static ArrayList getSavedWallpapers() {
        return new ArrayList();
    }
}
