/*
 * Immutable holder of a single kind value, set in the constructor, that other code reads to pick
 * the progress work.
 */
package androidx.constraintlayout.core.state;

/**
 * The app's own download-progress listener (R8 put it into this package): ImageGlobals shares one
 * (kind 3) with every ProgressResponseBody, and ActionRunnable's default kind runs its work.
 */
public final class DownloadProgressListener {
    public final int kind;

    public DownloadProgressListener(int kind) {
        this.kind = kind;
    }
}
