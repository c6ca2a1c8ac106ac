package com.android.billingclient.api;

/** Stand-in for Play Billing's AcknowledgePurchaseParams (shrunk name): the purchase token. */
public final class a_2 {
    public String a;
}
