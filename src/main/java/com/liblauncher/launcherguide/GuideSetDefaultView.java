/*
 * A FrameLayout holding the guide's animator set and the views it moves. Other code sets
 * repeatCount and drives the animation.
 */
package com.liblauncher.launcherguide;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The "set default launcher" guide: only what ControlRunnable's kind 0 replays and the guide's animation listeners move. */
public class GuideSetDefaultView extends FrameLayout {
    /** How many more times the guide animation is replayed. */
    public int repeatCount;
    public AnimatorSet animatorSet;
    public View desktopView;
    public View animatedView;
    public View scrollView;
    public View pointerView;

    /**
     * The two-argument constructor is the one layout inflation calls.
     */
    public GuideSetDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
