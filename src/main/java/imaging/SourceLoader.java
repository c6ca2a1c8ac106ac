/*
 * Carries one loader's load state as a plain changeable integer.
 */
package imaging;

/** A wallpaper image loader of the launcher's picker; loadState 2 means loaded. */
public class SourceLoader {
    public int loadState;
}
