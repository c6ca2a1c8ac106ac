package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's ProductDetails (shrunk name): product id, subscription offers. */
public final class m_2 {
    public String c;
    public List h;
}
