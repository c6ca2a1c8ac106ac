package com.facebook.ads;

import com.oreo.ad.billing.PrimeActivity;

import com.welrovan.theme.store.ThemeEachCategoryActivity;

import util.BitmapUtils;

import billing.BillingManager;
import billing.QueryPurchasesTask;

/**
 * Runnable merged by the shrinker, picked by kind; the target's class depends on the kind. Kind 8
 * runs once the billing connection is set up: it queries the prime products of the manager's
 * screen. Kind 12 is a category screen's load timeout: it closes the loading dialog and, when no
 * theme has loaded, says so.
 */
public final class e implements Runnable {
    public final Object target;
    public final int kind;

    public e(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: {
                BillingManager manager = (BillingManager) target;
                PrimeActivity activity = (PrimeActivity) manager.activity;
                new QueryPurchasesTask(manager, activity.inAppSkus, activity, activity.subsSkus).run();
                break;
            }
            case 12: {
                ThemeEachCategoryActivity activity = (ThemeEachCategoryActivity) target;
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                if (activity.themes != null && activity.themes.isEmpty()) {
                    BitmapUtils.makeToast(activity, 0, "Time out, please check later").show();
                }
                break;
            }
        }
    }
}
