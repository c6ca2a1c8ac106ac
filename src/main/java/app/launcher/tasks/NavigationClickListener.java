/*
 * A click listener switched on kind. Only kind 1 acts, finishing target as an Activity; every
 * other kind does nothing on a click.
 */
package app.launcher.tasks;

import android.app.Activity;
import android.view.View;

import com.liblauncher.launcherguide.GuideSetDefaultView;

/** Navigation clicks: kind 1 closes the activity (the storage screen's back arrow); ControlRunnable's kind 0 reads guideView. */
public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Assigned from outside; onClick never reads it.
     */
    public GuideSetDefaultView guideView;
    public final Object target;
    public final int kind;

    public NavigationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((Activity) target).finish();
        }
    }
}
