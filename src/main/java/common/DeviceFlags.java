/*
 * Static switches about device quirks; this one always answers false.
 */
package common;

public final class DeviceFlags {
    /**
     * Private constructor: the class has only static members.
     */
    private DeviceFlags() {
    }

    /** Whether this device needs a pause before a theme's wallpaper is set; none does here. */
    public static boolean shouldDelay() {
        return false;
    }
}
