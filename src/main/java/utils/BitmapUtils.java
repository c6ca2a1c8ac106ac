/*
 * Reads the data partition's size and free space through StatFs and formats byte counts.
 */
package utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

/** The internal storage's figures. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static long getTotalBytes() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getAvailableBytes(Context context) {
        // Free space usable by an app, which can be less than the raw free blocks.
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    public static String formatSize(long bytes) {
        // Divides by 2^30 and keeps one decimal: 1610612736 bytes gives "1.5 GB".
        return String.format(Locale.US, "%.1f GB", bytes / 1073741824f);
    }
}
