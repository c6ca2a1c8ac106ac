package com.android.billingclient.api;

import java.util.List;

/**
 * Merged by the shrinker. Kind 0 is the product-details query builder: f sets its product list.
 */
public final class q_2 {
    public final int kind;
    public Object a;

    public q_2(int kind, boolean unused) {
        this.kind = kind;
    }

    public final void f(List products) {
        this.a = products;
    }
}
