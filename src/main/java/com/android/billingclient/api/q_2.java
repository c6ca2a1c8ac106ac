/*
 * Two untyped slots. f stores the given product list in a as passed, and the constructor ignores
 * both of its arguments.
 */
package com.android.billingclient.api;

import java.util.List;

/**
 * Merged by the shrinker. Kind 0 is the product-details query builder: f sets its product list.
 * As a queue of tiles (tiles.TileManager), b is its head.
 */
public final class q_2 {
    public Object a;
    public Object b;

    public q_2(int kind, boolean unused) {
    }

    public final void f(List products) {
        this.a = products;
    }
}
