package com.android.billingclient.api;

import java.util.concurrent.Callable;

/** Stand-in for Play Billing's acknowledge request (shrunk name); the stand-in sends nothing. */
public final class n0_2 implements Callable {
    public n0_2(b client, a_2 params, Object listener) {
    }

    @Override
    public Object call() {
        return null;
    }
}
