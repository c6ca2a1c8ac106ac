/*
 * Animator end listener that, for kind 1, clears ScrubberSeekListener's bubble-animating flag and
 * then hides the bubble if tracking has stopped.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.scrub.ScrubberSeekListener;

/** Kind 1: the scrubber's bubble has popped in; if the drag is already over, it hides again. */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimatorCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            ScrubberSeekListener listener = (ScrubberSeekListener) target;
            // Cleared first, so the flag is already false when hideBubble runs.
            listener.bubbleAnimatingIn = false;
            // While the user is still tracking, the bubble stays shown.
            if (!listener.tracking) {
                listener.hideBubble();
            }
        }
    }
}
