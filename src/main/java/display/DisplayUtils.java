/*
 * Static window and colour helpers: status bar colour and height, dp to px, the navigation colour
 * stored in default preferences, and an even blend of two colours.
 */
package display;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import androidx.core.graphics.ColorUtils;

import device.DeviceFlags;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Window.setStatusBarColor exists from API 21.
        activity.getWindow().setStatusBarColor(color);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own dimension by name; an id of 0 means it is absent and the
        // height is reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return DeviceFlags.dpToPx(dp, metrics);
    }

    /** The colour chosen for the navigation area, -1 while none is. */
    public static int getNavigationColor(Context context) {
        // -1 is also the int of opaque white, 0xFFFFFFFF, so a stored white reads the same as no
        // choice.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_navigation_color", -1);
    }

    /** The two colours mixed half and half. */
    public static int blendColor(int color, int other) {
        // Each channel is mixed and truncated, for example black and white give 0xFF7F7F7F.
        return ColorUtils.blendARGB(color, other, 0.5f);
    }
}
