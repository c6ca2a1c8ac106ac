/*
 * Applies each frame of a float ValueAnimator to a target chosen by kind: scaling or shifting the
 * pointer view of a GuideSetDefaultView, or, for any other kind, copying another animator's value
 * into an AnimatedValueDrawable and redrawing it. The animated value must be a Float, or the
 * unboxing cast fails.
 */
package app.launcher.tasks;

import android.animation.ValueAnimator;

import com.android.billingclient.api.q_2;
import com.android.billingclient.api.v_2;
import com.liblauncher.launcherguide.GuideSetDefaultView;

import common.ObjectHolder;
import drawables.AnimatedValueDrawable;

public final class AnimatorValueListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 scales the pointer, 1 moves it, and every other value takes the drawable path.
     */
    public final int kind;
    public final Object target;

    public AnimatorValueListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) this.target;
                guideSetDefaultView.pointerView.setScaleX(scale);
                guideSetDefaultView.pointerView.setScaleY(scale);
                return;
            case 1:
                GuideSetDefaultView movingView = (GuideSetDefaultView) this.target;
                float translationX = movingView.pointerView.getTranslationX();
                float translationY = movingView.pointerView.getTranslationY();
                float offset = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The frame value is added to the current translation, not set, so it builds up
                // across frames: values 2 then 3 move the pointer 5 pixels on both axes.
                movingView.pointerView.setTranslationX(translationX + offset);
                movingView.pointerView.setTranslationY(translationY + offset);
                return;
            default:
                v_2 animationState = (v_2) this.target;
                q_2 drawableHolder = (q_2) animationState.b_3;
                // The value comes from the animator held inside the state's holder chain, not from
                // the valueAnimator passed to this callback.
                float animatedValue = ((Float) ((ValueAnimator) ((q_2) ((ObjectHolder) animationState.c).value).b).getAnimatedValue()).floatValue();
                AnimatedValueDrawable valueDrawable = (AnimatedValueDrawable) drawableHolder.b;
                valueDrawable.value = animatedValue;
                valueDrawable.invalidateSelf();
                return;
        }
    }
}
