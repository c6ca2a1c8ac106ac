/*
 * Builds store URLs. It encodes them while leaving their structure intact, and reads the server
 * base from settings with a resource default.
 */
package com.welrovan.theme;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.welrovan.oreo.R;

public final class UrlHelper {
    private UrlHelper() {
    }

    /** Percent-encodes a store URL, keeping its separators, query and existing escapes. */
    public static String encodeUrl(String url) {
        // Characters in the allow string pass through unencoded, so "a b?x=1" becomes "a%20b?x=1",
        // and an existing "%20" is not encoded twice.
        return Uri.encode(url, "-![.:/,%?&=]");
    }

    /** The store server's base URL: the "store_base_url" setting, else the built-in default. */
    public static String baseUrl(Context context) {
        // Callers append file names straight onto this value, as in baseUrl +
        // "live_wallpaper_config.json", so the stored base must end with a slash.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("store_base_url", context.getString(R.string.store_base_url));
    }
}
