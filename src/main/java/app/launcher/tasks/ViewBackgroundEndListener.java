/*
 * Swaps a guide view background when an animation ends, chosen by kind: kind 0 shows the third
 * desktop foreground, and any other kind puts the "on" picture on the scroll view.
 */
package app.launcher.tasks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welrovan.oreo.R;
import com.liblauncher.launcherguide.GuideSetDefaultView;

public final class ViewBackgroundEndListener extends AnimatorListenerAdapter {
    /**
     * Only 0 selects the desktop; every other value changes the scroll view, and that path skips
     * the super call.
     */
    public final int kind;
    public final GuideSetDefaultView view;

    public ViewBackgroundEndListener(GuideSetDefaultView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationEnd(animator);
                this.view.desktopView.setBackgroundResource(R.drawable.guide_set_default_desktop_foreground3);
                break;
            default:
                this.view.scrollView.setBackgroundResource(R.drawable.guide_set_default_desktop_scroll_on);
                break;
        }
    }
}
