/*
 * Moves the guide view's animated child sideways on each frame of a ValueAnimator, reading the
 * animator's current value as a float and applying it as that child's horizontal translation.
 */
package app.launcher.tasks;

import android.animation.ValueAnimator;

import com.liblauncher.launcherguide.GuideSetDefaultView;

public final class GuideTranslateListener implements ValueAnimator.AnimatorUpdateListener {

    public final GuideSetDefaultView guideView;

    public GuideTranslateListener(GuideSetDefaultView view) {
        this.guideView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float translationX = (float) valueAnimator.getAnimatedValue();
        guideView.animatedView.setTranslationX(translationX);
    }
}
