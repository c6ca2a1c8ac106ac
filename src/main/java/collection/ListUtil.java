/*
 * Static helpers for null-safe collection emptiness checks and a cached screen height.
 */
package collection;

import android.content.Context;

import java.util.Collection;

public final class ListUtil {
    /** The screen height in pixels, 0 until initScreenSize. */
    public static int screenHeight;

    private ListUtil() {
    }

    public static void initScreenSize(Context context) {
        // The metrics are read once; a later rotation or resize leaves the old value until this is
        // called again.
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isEmpty(Collection list) {
        // null counts as empty, so isNotEmpty(null) is false.
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection list) {
        return !isEmpty(list);
    }

    /** Whether a list is to be shuffled before it shows: when it holds items. */
    public static boolean shouldShuffle(Collection list) {
        return isNotEmpty(list);
    }
}
