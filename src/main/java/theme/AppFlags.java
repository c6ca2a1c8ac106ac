/*
 * A global switch, read on each tap of a latest wallpaper cell.
 */
package theme;

public final class AppFlags {
    /** Whether a picked wallpaper goes to the cropper first, rather than straight to the set screen. */
    public static boolean useCropper = true;

    private AppFlags() {
    }
}
