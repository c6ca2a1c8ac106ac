package com.android.billingclient.api;

/** Stand-in for Play Billing's log-entry factory (shrunk name); the stand-in keeps no log. */
public final class e0_2 {
    /**
     * Gives null, where the library builds a log entry.
     */
    public static Object a(int reason, int operation, g_2 result) {
        return null;
    }

    public static Object c(int operation) {
        return null;
    }
}
