package com.oreo.launcher.allapps;

import java.util.ArrayList;

/** The launcher's all-apps panel of the larger program: only what window.area.ActionRunnable's kind 16 uses. */
public class AllAppsContainerView {
    public static boolean mIsHorizontalDrawer;
    public final AppsList mApps = new AppsList();

    /** Refreshes the most used apps; the panel shows nothing here. */
    public void updateMostApps() {
    }

    /** The apps the panel lists. */
    public static class AppsList {
        public ArrayList predictedApps;

        public void setPredictedApps(ArrayList apps) {
            predictedApps = apps;
        }
    }
}
