/*
 * Immutable carrier of an int of flags, fixed at construction.
 */
package common;

/** Options of an icon shaping. */
public final class IconOptions {
    public final int flags;

    public IconOptions(int flags) {
        this.flags = flags;
    }
}
