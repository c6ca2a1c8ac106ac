/*
 * When the animation it listens to ends, switches the guide view's desktop picture to the second
 * foreground drawable.
 */
package app.launcher.tasks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welrovan.oreo.R;
import com.liblauncher.launcherguide.GuideSetDefaultView;

public final class DefaultBackgroundEndListener extends AnimatorListenerAdapter {
    public final GuideSetDefaultView view;

    public DefaultBackgroundEndListener(GuideSetDefaultView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The adapter's end hook runs first, and then the background is replaced.
        super.onAnimationEnd(animator);
        this.view.desktopView.setBackgroundResource(R.drawable.guide_set_default_desktop_foreground2);
    }
}
