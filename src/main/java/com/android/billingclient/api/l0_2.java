package com.android.billingclient.api;

/**
 * Merged by the shrinker. Its instance side is the billing client's holder of the purchase-update
 * receivers: the context (b_3) and the two receivers (e, f).
 */
public final class l0_2 {
    public Object b_3;
    public Object e;
    public Object f;
}
