/*
 * Sends the user to the store listing for this app's own package, building a market: link from the
 * launcher's package name.
 */
package com.oreo.launcher.setting.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.oreo.launcher.Launcher;

public final class AboutPreFragment {
    /** Opens this app's page in the app store; with no store app there is nothing to open. */
    public static void rate(Launcher launcher) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + launcher.getPackageName()));
        try {
            launcher.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The failure is only logged, so rate returns normally and the user sees nothing.
            e.printStackTrace();
        }
    }
}
