package util;

import android.app.Activity;
import android.view.View;

import systembar.SystemBarUtils;

/** System bar set-up of the store's screens, and the device's wallpaper flags. */
public final class DeviceFlags {
    /** Shows the wallpaper unblurred (a_2's wallpaper loader). */
    public static boolean SKIP_WALLPAPER_BLUR;
    /** Measures the display with its system bars. */
    public static boolean USE_REAL_METRICS;

    private DeviceFlags() {
    }

    /** With on, the status bar is transparent and the page is laid out under it. */
    public static void setupWindow(Activity activity, boolean on) {
        SystemBarUtils.setTransparentStatusBar(activity, on);
    }

    /** With on, the status bar draws dark icons, for the light page under it. */
    public static void setupDecorView(View decorView, boolean on) {
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(on ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
