/*
 * Fields only: the guide's content view, two animators and the guide view, all set and read by
 * other code; there is no lifecycle code here.
 */
package com.liblauncher.launcherguide;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;

/** The set-default-launcher guide of the larger program: only what BackgroundActionRunnable kind 0 uses. */
public class GuideSetDefaultActivity extends Activity {
    public View guideContent;
    public Animator scaleAnimator;
    public Animator moveAnimator;
    public GuideSetDefaultView guideView;
}
