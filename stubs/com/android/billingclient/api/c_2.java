package com.android.billingclient.api;

import java.util.ArrayList;

/** Stand-in for Play Billing's BillingFlowParams.Builder (shrunk name). */
public final class c_2 {
    /** product details params */
    public ArrayList a;
    /** SKU details */
    public ArrayList b;

    /**
     * Builds empty params and ignores both lists, unlike the library.
     */
    public f_2 a() {
        return new f_2();
    }
}
