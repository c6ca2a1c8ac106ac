package com.liblauncher.launcherguide;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;

/** The guide's animated view: only what BackgroundActionRunnable kind 0 uses. */
public class GuideSetDefaultView extends View {
    /** How many more times the animation replays. */
    public int repeatCount;
    public AnimatorSet animatorSet;

    public GuideSetDefaultView(Context context) {
        super(context);
    }
}
