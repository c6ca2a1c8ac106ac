/*
 * One global, mutable static int, shared by the ad code, with no accessors.
 */
package adconfig;

/** The ad code's debug flag. */
public final class AdConfig {
    public static int flag;
}
