package com.facebook.ads;

import android.content.SharedPreferences;

import com.oreo.ad.billing.PrimeActivity;

import billing.BillingManager;
import billing.QueryPurchasesTask;

/**
 * Runnable merged by the shrinker, picked by kind; the target's class depends on the kind. Kind 8
 * runs once the billing connection is set up: it queries the prime products of the manager's
 * screen.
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
            // OpenIdCache.applyEditor: commits an editor on the preferences thread
            case 2:
                ((SharedPreferences.Editor) target).commit();
                break;
            case 8: {
                BillingManager manager = (BillingManager) target;
                PrimeActivity activity = (PrimeActivity) manager.activity;
                new QueryPurchasesTask(manager, activity.inAppSkus, activity, activity.subsSkus).run();
                break;
            }
        }
    }
}
