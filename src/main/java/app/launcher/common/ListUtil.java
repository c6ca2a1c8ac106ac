package app.launcher.common;

import android.content.Context;

import java.util.List;

public final class ListUtil {
    /** The screen width and height in pixels, 0 until initScreenSize. */
    public static int screenWidth;
    public static int screenHeight;

    private ListUtil() {
    }

    public static void initScreenSize(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }
}
