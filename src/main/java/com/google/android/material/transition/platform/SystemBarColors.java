/*
 * One static helper that makes both system bars transparent.
 */
package com.google.android.material.transition.platform;

import android.graphics.Color;
import android.view.Window;

/** The app's window outline (placed in this package by the shrinker). */
public final class SystemBarColors {
    /** Clears the status and navigation bar colours, so the content laid out under them shows through. */
    public static void setTransparent(Window window) {
        // This only shows through when the window draws the system bar backgrounds; the bars'
        // other flags are left unchanged.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
