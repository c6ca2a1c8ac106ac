package com.oreo.launcher.allapps;

import favorites.AppChangeListener;

/** The all-apps screen of the larger program: only what a_2's kind 12 tells it. */
public class AllAppsContainerView implements AppChangeListener {
    @Override
    public void onRecentChange() {
    }

    @Override
    public void onAppInstallChange() {
    }
}
