/*
 * Answers a device check with a constant false on every device.
 */
package support;

public final class DeviceFlags {
    /** Whether this device keeps its own wallpaper in the welcome guide; none does here. */
    public static boolean check() {
        return false;
    }
}
