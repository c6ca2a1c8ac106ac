package util;

import android.app.Activity;
import android.view.View;

import systembar.SystemBarUtils;

/** System bar set-up of the store's screens. */
public final class DeviceFlags {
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
