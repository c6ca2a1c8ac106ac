/*
 * Static reporting helpers: one hands an event id and value to the analytics SDK, the other only
 * writes an activity's timing to the log.
 */
package analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/** Event reports. */
public final class ListUtil {
    private ListUtil() {
    }

    /** Records an analytics event with one value. */
    public static void logParam(Context context, String eventId, String value) {
        MobclickAgent.onEvent(context, eventId, value);
    }

    /** Reports an activity's resume (type 1) or pause (type 2) and the time spent since its resume. */
    public static void logActivityEvent(int type, String activity, long time, long span) {
        // Writes to logcat under tag UseTime. Type 1, activity Main, time 5000 and span 0 give "1
        // Main at 5000, 0 ms".
        Log.i("UseTime", type + " " + activity + " at " + time + ", " + span + " ms");
    }
}
