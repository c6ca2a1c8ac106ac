/*
 * Changeable switches for the whole process, both on by default, for other code to read.
 */
package settings;

public final class AppFlags {
    /** Whether this build shows ads; the AdMob slots read it once. */
    public static boolean adsEnabled = true;
    /** Whether the app-open ad waits for the screen to be on since the app left. */
    public static boolean appOpenScreenCheck = true;
}
