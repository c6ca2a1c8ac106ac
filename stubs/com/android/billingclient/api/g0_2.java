package com.android.billingclient.api;

/** Stand-in for Play Billing's table of fixed results (shrunk names). */
public final class g0_2 {
    /**
     * Only response codes here; the library's results also carry debug messages.
     */
    public static final g_2 b = new g_2(-2);  // FEATURE_NOT_SUPPORTED
    public static final g_2 c = new g_2(3);   // BILLING_UNAVAILABLE
    public static final g_2 d = new g_2(5);   // DEVELOPER_ERROR: already connecting
    public static final g_2 i = new g_2(5);   // DEVELOPER_ERROR: no purchase token
    public static final g_2 k = new g_2(0);   // OK
    public static final g_2 l = new g_2(-1);  // SERVICE_DISCONNECTED
}
