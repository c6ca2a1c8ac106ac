package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's SkuDetailsResponseListener. */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(g_2 result, List skuDetails);
}
