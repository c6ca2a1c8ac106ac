/*
 * Adds nothing to its parent: it inherits onComplete, so it sends the same finish broadcast.
 */
package app.launcher.callbacks;

/** Callback picked by kind. Kind 11: a bundled wallpaper is set; the apply ends as after kind 8 of CompletionCallback. */
public final class ResultCallback extends CompletionCallback {
    public ResultCallback(int kind) {
        super(kind);
    }
}
