package com.android.billingclient.api;

import java.util.ArrayList;

/** Stand-in for Play Billing's ProductDetailsResponseListener (shrunk name). */
public interface n_2 {
    void b(g_2 result, ArrayList productDetails);
}
