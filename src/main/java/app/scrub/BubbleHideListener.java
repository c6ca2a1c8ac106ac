/*
 * Makes the scrubber's section bubble INVISIBLE once the fade-out started by
 * ScrubberSeekListener.hideBubble finishes.
 */
package app.scrub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class BubbleHideListener extends AnimatorListenerAdapter {

    public final ScrubberSeekListener owner;

    public BubbleHideListener(ScrubberSeekListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.scrubber.sectionBubble.setVisibility(View.INVISIBLE);
    }
}
