/*
 * Runnable that acts on a kind code. For kinds 10 and 11 it treats the target as an
 * AdMobDismissCallback and reloads that callback's bean with the stored application context.
 */
package com.android.billingclient.api;

import app.ads.AdMobDismissCallback;

/**
 * Runnable merged by the shrinker, picked by kind. Kinds 10 (main slot) and 11 (second app-open
 * slot) reload the bean after its ad closed.
 */
public final class InsetsListener implements Runnable {
    public final Object target;
    public final int kind;

    public InsetsListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kinds other than 10 and 11 fall through and do nothing.
        switch (kind) {
            case 10:
            case 11:
                ((AdMobDismissCallback) target).bean.load(AdStats.appContext);
                break;
        }
    }
}
