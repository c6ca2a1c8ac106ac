package com.android.billingclient.api;

import android.app.Application;

/** The app's own statics under the billing package name (PLAN.md): the application context. */
public final class AdStats {
    /** Set by the store host when the app starts. */
    public static Application appContext;

    private AdStats() {
    }
}
