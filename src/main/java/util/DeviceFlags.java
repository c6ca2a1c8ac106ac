/*
 * Toggles status bar flags on an activity's window and decor view, and holds two global switches
 * read by other code.
 */
package util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/** System bar set-up of the store's screens, and the device's wallpaper flags. */
public final class DeviceFlags {
    /** Shows the wallpaper unblurred (TargetActionRunnable's wallpaper loader). */
    public static boolean SKIP_WALLPAPER_BLUR;
    /** Measures the display with its system bars. */
    public static boolean USE_REAL_METRICS;

    private DeviceFlags() {
    }

    /**
     * A translucent status bar lets the content draw behind it.
     */
    public static void setTranslucentStatus(Activity activity, boolean on) {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Dark status bar icons, for a light screen. */
    public static void setStatusBarDark(View decorView, boolean dark) {
        int flags = decorView.getSystemUiVisibility();
        // Only the light status bar bit changes and other bits stay: with flags 0x100, dark gives
        // 0x2100, and clearing returns 0x100.
        decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
