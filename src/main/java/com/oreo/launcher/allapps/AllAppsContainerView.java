/*
 * Implements AppChangeListener with empty handlers, so change events are accepted and ignored. Its
 * AppsList keeps whatever predicted apps list callers set.
 */
package com.oreo.launcher.allapps;

import java.util.ArrayList;

import favorites.AppChangeListener;

/**
 * The launcher's all-apps panel of the larger program: only what window.area.ActionRunnable's
 * kind 16 and TargetActionRunnable's kind 12 use.
 */
public class AllAppsContainerView implements AppChangeListener {
    /**
     * Static, so one value is shared by every panel.
     */
    public static boolean mIsHorizontalDrawer;
    public final AppsList mApps = new AppsList();

    /** Refreshes the most used apps; the panel shows nothing here. */
    public void updateMostApps() {
    }

    @Override
    public void onRecentChange() {
    }

    @Override
    public void onAppInstallChange() {
    }

    /** The apps the panel lists. */
    public static class AppsList {
        public ArrayList predictedApps;

        public void setPredictedApps(ArrayList apps) {
            // Keeps the list passed in, not a copy, so later changes by the caller show through.
            predictedApps = apps;
        }
    }
}
