package com.android.billingclient.api;

import android.content.Context;

/** Stand-in for Play Billing's purchase-update receiver (shrunk name); it is never registered. */
public final class k0_2 {
    /** Unregisters the receiver. */
    public void b(Context context) {
    }
}
