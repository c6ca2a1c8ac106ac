package report;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public final class ListUtil {
    /** Records an analytics event with one value. */
    public static void logEvent(Context context, String eventId, String value) {
        MobclickAgent.onEvent(context, eventId, value);
    }
}
