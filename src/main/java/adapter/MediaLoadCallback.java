/*
 * Holds the object that a media-download notification refers back to.
 */
package adapter;

/** Told when a recommended app's media file is downloaded; host is its AppRecommendActivity (PairActionRunnable kind 4). */
public final class MediaLoadCallback {
    public Object host;
}
