/*
 * Copies each float frame of a ValueAnimator onto a view chosen by kind: kinds 0 and 1 set the
 * same X and Y scale on a guide view's pointer, and any other kind stores the value as a
 * ClearAdCircle's progress and redraws it. The view must be the subclass its kind casts to, and
 * the animated value must be a Float.
 */
package app.launcher.tasks;

import android.animation.ValueAnimator;
import android.view.View;

import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.oreo.ad.ClearAdCircle;

public final class ViewScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    /**
     * Declared as View so one field can hold either a guide view or an ad circle.
     */
    public final View view;

    public ViewScaleUpdateListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) this.view;
                guideSetDefaultView.pointerView.setScaleX(scale);
                guideSetDefaultView.pointerView.setScaleY(scale);
                return;
            case 1:
                float pressScale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                GuideSetDefaultView pressedView = (GuideSetDefaultView) this.view;
                pressedView.pointerView.setScaleX(pressScale);
                pressedView.pointerView.setScaleY(pressScale);
                return;
            default:
                float progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ClearAdCircle clearAdCircle = (ClearAdCircle) this.view;
                clearAdCircle.progress = progress;
                clearAdCircle.invalidate();
                clearAdCircle.getClass();
                // A frame value of exactly 0 cancels the circle's own animator after the redraw,
                // so an animation running down to 0 stops itself there; any other value lets it go
                // on.
                if (progress == 0.0f) {
                    clearAdCircle.animator.cancel();
                    return;
                }
                return;
        }
    }
}
