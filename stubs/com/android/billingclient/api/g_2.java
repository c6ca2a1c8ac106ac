package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingResult (shrunk name): the response code in {@code a}. */
public class g_2 {
    /**
     * Holds no debug message, unlike the library's BillingResult.
     */
    public final int a;

    public g_2(int responseCode) {
        this.a = responseCode;
    }
}
