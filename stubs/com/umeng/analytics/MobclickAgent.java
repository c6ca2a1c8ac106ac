package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK, an outside analytics service that is not rebuilt here:
 * it takes the calls the app makes and records nothing.
 */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    /**
     * Empty, as are all methods here, unlike Umeng, which records sessions, events and errors.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String value) {
    }

    public static void reportError(Context context, String error) {
    }
}
