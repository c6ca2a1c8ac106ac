package report;

import android.util.Log;

/** Event reports. */
public final class ListUtil {
    private ListUtil() {
    }

    /** Reports an activity's resume (type 1) or pause (type 2) and the time spent since its resume. */
    public static void logActivityEvent(int type, String activity, long time, long span) {
        Log.i("UseTime", type + " " + activity + " at " + time + ", " + span + " ms");
    }
}
