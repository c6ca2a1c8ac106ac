/*
 * Window helpers that work through the WindowCompat insets controller. Two of them turn off the
 * light appearance of one system bar, so its icons draw light. The third sets whether the root
 * view applies the system bar insets as its own padding.
 */
package app.launcher.util;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

/** System bar settings of screens drawn edge to edge over a dark picture. */
public final class DeviceFlags {
    private DeviceFlags() {
    }

    /** Light status bar icons. */
    public static void applyStatusBarFlags(Window window) {
        // false means light icons, which are readable on a dark picture.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }

    /** Light navigation bar buttons. */
    public static void applyNavigationBarFlags(Window window) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(false);
    }

    /** Whether the root keeps clear of the system bars itself; false leaves the insets to its children. */
    public static void applyRootInsets(View root, boolean fitsSystemWindows) {
        root.setFitsSystemWindows(fitsSystemWindows);
    }
}
