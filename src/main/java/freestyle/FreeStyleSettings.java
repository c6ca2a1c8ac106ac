/*
 * Saves a free-style widget's settings in one private preferences file. Each key is a prefix plus
 * the style id, so every style keeps its own set: style id 3 saves its style under "style_3". Each
 * save opens a new editor, writes one key and applies it in the background.
 */
package freestyle;

import android.content.Context;
import android.content.SharedPreferences;

/** A free-style widget's settings, kept per style id. */
public final class FreeStyleSettings {
    private FreeStyleSettings() {
    }

    /**
     * Each call gets a new editor, so saving several values commits each one on its own.
     */
    private static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences("free_style_settings", Context.MODE_PRIVATE).edit();
    }

    public static void saveCustomJson(Context context, int styleId, String json) {
        edit(context).putString("custom_json_" + styleId, json).apply();
    }

    public static void saveStyle(Context context, int styleId, int style) {
        edit(context).putInt("style_" + styleId, style).apply();
    }

    public static void saveOption(Context context, int styleId, int option) {
        edit(context).putInt("option_" + styleId, option).apply();
    }

    public static void saveItemCount(Context context, int styleId, int count) {
        edit(context).putInt("item_count_" + styleId, count).apply();
    }

    /**
     * Only records that the defaults were saved for this style; nothing here ever writes false.
     */
    public static void saveDefaults(Context context, int styleId) {
        edit(context).putBoolean("defaults_" + styleId, true).apply();
    }

    public static void saveScale(Context context, int styleId, int scale) {
        edit(context).putInt("scale_" + styleId, scale).apply();
    }

    public static void saveEnabled(Context context, int styleId, boolean enabled) {
        edit(context).putBoolean("enabled_" + styleId, enabled).apply();
    }
}
