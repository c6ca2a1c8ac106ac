/*
 * Keeps app-open ads at least 30 seconds apart, using the last show time saved in preferences.
 */
package interval;

import android.content.Context;

/** The least time between two ad requests, and between two app-open ads. */
public final class AdIntervalUtil {
    public static final long INTERVAL_SECONDS = 30L;

    public static long getIntervalSeconds(Context context) {
        return INTERVAL_SECONDS;
    }

    public static boolean canShowAppOpenAd(Context context) {
        // A missing key reads as 0, so the first check always passes.
        long last = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getLong("last_app_open_show_time", 0L);
        // With 30 seconds, a show 29,999 ms ago blocks the ad and one 30,000 ms ago allows it.
        return System.currentTimeMillis() - last >= getIntervalSeconds(context) * 1000L;
    }

    public static void recordAppOpenShown(Context context) {
        context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).edit().putLong("last_app_open_show_time", System.currentTimeMillis()).apply();
    }
}
