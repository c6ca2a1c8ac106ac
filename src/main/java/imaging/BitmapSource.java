/*
 * Carries one source's load state as a plain changeable integer.
 */
package imaging;

/** A wallpaper image source of the launcher's picker; state 2 means loaded. */
public class BitmapSource {
    public int state;
}
