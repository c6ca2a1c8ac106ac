/*
 * Static state for ad slots: the application, a lazily made main-thread handler, per-day counters
 * with caps, and flags for the app-open ad. Counters reset without any clearing step. Each key in
 * ad_daily_counts is stored beside the local day number it was last written on, and a read on any
 * other day yields 0.
 */
package com.android.billingclient.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.util.TimeZone;

/**
 * The ad slots' shared bookkeeping: the app context and main handler, the daily counters with
 * their caps, and the gates the app-open ad reads.
 */
public final class AdStats {
    public static Application appContext;
    public static Handler mainHandler;
    /** Requests stop only when all three of today's counts are over their caps. */
    public static int maxRequests = 50;
    public static int maxShows = 10;
    public static int maxClicks = 5;
    /** Set when the screen went off; the screen-on receiver clears it. */
    public static boolean screenOff;
    public static boolean appOpenDisabled;
    /** Whether the app-open ad is tried each time the app comes to the foreground. */
    public static boolean appOpenOnStart;
    /** The source that AdSourceComparator sorts first. */
    public Object defaultSource;

    /** Today's count under key (daily_req_ad_filled, daily_req_ad_no_filled, daily_show_ad, daily_click_ad). */
    public static int getCounter(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("ad_daily_counts", 0);
        // A missing stamp reads as -1, which never equals a real day, so a key that was never
        // written reads 0. A stale stamp also gives 0, which starts each new day fresh.
        return prefs.getLong(key + "_day", -1L) == today() ? prefs.getInt(key, 0) : 0;
    }

    public static void incrementCounter(Context context, String key) {
        // Goes through getCounter, so the first increment on a new day writes 1, not yesterday's
        // count plus one.
        int count = getCounter(context, key) + 1;
        // The day stamp is rewritten with every increment. apply() saves asynchronously.
        context.getSharedPreferences("ad_daily_counts", 0).edit().putInt(key, count).putLong(key + "_day", today()).apply();
    }

    /** Prime users get no ads. */
    public static boolean isAdAllowed(Context context) {
        return !KKStoreTabHostActivity.isPrimeUser;
    }

    public static void ensureMainHandler(Context context) {
        // Created on the first call and reused afterwards, always bound to the main looper.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    private static long today() {
        long now = System.currentTimeMillis();
        // Day number in local time: milliseconds shifted by the zone offset, then divided by
        // 86,400,000. E.g. at UTC+2, 23:30 UTC already counts as the next local day.
        return (now + TimeZone.getDefault().getOffset(now)) / 86400000L;
    }
}
