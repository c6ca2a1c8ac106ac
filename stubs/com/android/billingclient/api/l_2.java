package com.android.billingclient.api;

/** Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (shrunk name). */
public final class l_2 {
    public String a;
}
