package com.welrovan.sidebar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.ThemeApplyActivity;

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
        switch (kind) {
            // the theme is applied: the applying dialog closes with the detail screen
            case 8: {
                ThemeApplyActivity activity = (ThemeApplyActivity) target;
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                activity.finish();
                break;
            }
        }
    }
}
