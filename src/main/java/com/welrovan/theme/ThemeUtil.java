/*
 * Static helpers over two preference stores. The applied theme package and the "had changed theme"
 * flag live in the default shared preferences. Per-theme like counts and like flags live in a
 * private "theme_like" file, keyed by the caller's key plus a suffix. The two like-count helpers
 * at the end only change a ThemeData object in memory.
 */
package com.welrovan.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import model.ThemeData;

public final class ThemeUtil {
    private ThemeUtil() {
    }

    /** Package of the applied theme; this app's own package is the built-in theme. */
    public static String getAppliedTheme(Context context) {
        // When nothing has been stored yet, the app's own package comes back, so the built-in
        // theme counts as applied.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("theme_package_name", context.getPackageName());
    }

    public static void setThemePackageName(Context context, String packageName) {
        // apply() writes in the background, but a read right afterwards already sees the new value
        // in memory.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme_package_name", packageName).apply();
    }

    /** Records that the user has changed the theme at least once. */
    public static void setPrefHadChangeTheme(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_had_change_theme", true).apply();
    }

    private static SharedPreferences likes(Context context) {
        return context.getSharedPreferences("theme_like", Context.MODE_PRIVATE);
    }

    /** The stored like count of the theme under key, base while none is stored. */
    public static int getThemeLikeNum(Context context, int base, String key) {
        // Keys are the given key plus "_like_num" or "_is_like", so one theme key holds both
        // entries without clashing.
        return likes(context).getInt(key + "_like_num", base);
    }

    public static void setThemeLikeNum(Context context, int num, String key) {
        likes(context).edit().putInt(key + "_like_num", num).apply();
    }

    public static boolean getThemeIsLike(Context context, String key) {
        return likes(context).getBoolean(key + "_is_like", false);
    }

    public static void setThemeIsLike(Context context, String key, boolean liked) {
        likes(context).edit().putBoolean(key + "_is_like", liked).apply();
    }

    /** One like more on the theme's store count. */
    public static void setLikeNumAdd(ThemeData data) {
        // Only the ThemeData field changes; nothing here stores it, so setThemeLikeNum is needed
        // to keep a count.
        data.likeCount++;
    }

    /** One like less on the theme's store count. */
    public static void setLikeNumMin(ThemeData data) {
        data.likeCount--;
    }
}
