/*
 * Two static helpers that start system screens from any Context, with no instance ever made.
 */
package com.welrovan.sidebar;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** The sidebar's tool shortcuts: only what ActionClickListener and OnClickDispatcher kind 7 call. */
public final class BubbleTextView {
    private BubbleTextView() {
    }

    /** Opens the device's calculator app, if it has one. */
    public static void openCalculator(Context context) {
        try {
            // makeMainSelectorActivity matches any app in the calculator category. NEW_TASK is
            // needed because the Context may not be an Activity.
            context.startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // When nothing matches, the error is only logged and nothing opens.
            e.printStackTrace();
        }
    }

    /** Opens the device's sound (ringtone) settings. */
    public static void openSoundSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
