/*
 * One receiver class serves several broadcasts chosen by kind. target is cast to
 * MineThemeTabFragment for kind 3 and to ThemeApplyActivity for kind 8, and any other kind ignores
 * the broadcast.
 */
package com.welrovan.sidebar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.ThemeApplyActivity;

import theme.MineThemeTabFragment;

/** Receiver picked by kind; the target's class depends on the kind. */
public final class ActionReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public ActionReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A target of the wrong class for its kind makes the cast throw ClassCastException.
        switch (kind) {
            // a theme was installed, uninstalled or downloaded to apply: the mine tab's lists reload
            case 3: {
                MineThemeTabFragment fragment = (MineThemeTabFragment) target;
                fragment.themeContainer.update();
                fragment.iconPackView.update();
                break;
            }
            // the theme is applied: the applying dialog closes with the detail screen
            case 8: {
                ThemeApplyActivity activity = (ThemeApplyActivity) target;
                // The dialog may never have been created, so it is dismissed only when present;
                // finish runs either way.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                activity.finish();
                break;
            }
        }
    }
}
