/*
 * Thin static wrappers that pass an event id, with or without a value, straight to
 * MobclickAgent.onEvent. No state is kept.
 */
package analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** Analytics events, handed to the analytics SDK. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void trackEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void trackEventValue(Context context, String eventId, String value) {
        MobclickAgent.onEvent(context, eventId, value);
    }
}
