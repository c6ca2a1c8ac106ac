/*
 * Caches the display size and total memory in static fields. They stay zero until init runs, and
 * each call overwrites them with what it reads.
 */
package screen;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's size in pixels and the device's total memory, as init last read them. */
public final class ScreenInfo {
    public static int screenWidth;
    public static int screenHeight;
    /** In kB. */
    public static long totalMemory;

    private ScreenInfo() {
    }

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // totalMem is in bytes, so dividing by 1024 gives kB: 4,294,967,296 bytes becomes
        // 4,194,304.
        totalMemory = memoryInfo.totalMem / 1024;
    }
}
