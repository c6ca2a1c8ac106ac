package com.welrovan.sidebar;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/** The sidebar's tool shortcuts: only what ActionClickListener kind 7 calls. */
public final class BubbleTextView {
    private BubbleTextView() {
    }

    /** Opens the device's calculator app, if it has one. */
    public static void openCalculator(Context context) {
        try {
            context.startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
