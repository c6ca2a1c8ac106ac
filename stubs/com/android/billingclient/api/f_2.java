package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingFlowParams (shrunk name). */
public final class f_2 {
}
