/*
 * A lazily created singleton whose getIconCache returns the iconCache field as it stands.
 */
package com.oreo.launcher;

import android.content.Context;

/** The launcher's process-wide state: only what ImageLoadTarget reads. No launcher runs here, so no icon cache. */
public class LauncherAppState {
    private static LauncherAppState instance;
    public IconCache iconCache;

    /**
     * Synchronized, so concurrent first calls still create one instance; context is not used.
     */
    public static synchronized LauncherAppState getInstance(Context context) {
        if (instance == null) {
            instance = new LauncherAppState();
        }
        return instance;
    }

    /**
     * Returns null until some caller assigns iconCache.
     */
    public IconCache getIconCache() {
        return iconCache;
    }
}
