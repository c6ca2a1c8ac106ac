package com.oreo.launcher.welcomeguide;

import androidx.fragment.app.Fragment;

/** The welcome guide's wallpaper page of the larger program. */
public class WallpaperSelectFragment extends Fragment {
    /** Its deferred step; the page holds nothing here to run it on. */
    public static void runDeferred(WallpaperSelectFragment fragment) {
    }

    /** ActionRunnable's kind 16. */
    public static void showWallpapers(WallpaperSelectFragment fragment) {
    }
}
