/*
 * One static value shared by the whole process; it is zero until something sets it.
 */
package graphics;

public final class BitmapUtils {
    /** When the rate prompt's "rate" button was last clicked (ms). */
    public static long lastRateTime;
}
