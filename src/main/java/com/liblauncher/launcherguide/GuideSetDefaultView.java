package com.liblauncher.launcherguide;

import android.animation.AnimatorSet;

/** The "set default launcher" guide: only what ControlRunnable's kind 0 replays. */
public class GuideSetDefaultView {
    /** How many more times the guide animation is replayed. */
    public int repeatCount;
    public AnimatorSet animatorSet;
}
