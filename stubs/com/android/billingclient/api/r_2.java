package com.android.billingclient.api;

/** Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder (shrunk name). */
public final class r_2 {
    public String b;
    public String c;

    public r_2(int kind) {
    }

    /**
     * Returns the builder itself, not a built product.
     */
    public Object a() {
        return this;
    }
}
