package com.welrovan.theme;

import android.content.Context;
import android.preference.PreferenceManager;

public final class ThemeUtil {
    private ThemeUtil() {
    }

    /** Package of the applied theme; this app's own package is the built-in theme. */
    public static String getAppliedTheme(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("theme_package_name", context.getPackageName());
    }
}
