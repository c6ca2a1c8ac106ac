package app.launcher.tasks;

import com.liblauncher.launcherguide.GuideSetDefaultView;

/** The launcher guide's navigation: only what ControlRunnable's kind 0 reads. */
public final class NavigationClickListener {
    public GuideSetDefaultView guideView;
}
