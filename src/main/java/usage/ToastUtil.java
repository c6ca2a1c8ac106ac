/*
 * Writes usage events to the debug log under the tag Usage.
 */
package usage;

import android.util.Log;

/** The usage-time log. */
public final class ToastUtil {
    private ToastUtil() {
    }

    /** Logs an activity's resume (type 1) or pause (type 2) and the time spent since its resume. */
    public static void addActivityEvent(int type, String activity, long time, long span) {
        // For example type 1, activity Main, time 5000 and span 0 give "1 Main at 5000, 0 ms".
        Log.d("Usage", type + " " + activity + " at " + time + ", " + span + " ms");
    }
}
