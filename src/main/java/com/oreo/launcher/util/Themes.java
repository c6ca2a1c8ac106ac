/*
 * Passes an analytics event, with its id and one value, straight to the analytics library's
 * MobclickAgent.
 */
package com.oreo.launcher.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public final class Themes {
    /** Records an analytics event with one value. */
    public static void onEvent(Context context, String eventId, String value) {
        MobclickAgent.onEvent(context, eventId, value);
    }
}
