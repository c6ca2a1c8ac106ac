package com.android.billingclient.api;

/** Stand-in for Play Billing's SkuDetails (shrunk name). */
public final class u_2 {
    private final String sku;

    /**
     * Keeps the string as the id; the library parses JSON here.
     */
    public u_2(String sku) {
        this.sku = sku;
    }

    public String a() {
        return sku;
    }
}
