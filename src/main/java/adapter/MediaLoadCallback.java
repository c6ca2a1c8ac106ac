package adapter;

/** Told when a recommended app's media file is downloaded; host is its AppRecommendActivity (ActionRunnable2 kind 4). */
public final class MediaLoadCallback {
    public Object host;
}
