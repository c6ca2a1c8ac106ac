/*
 * Bag of untyped slots. Its constructor fills them only for kind 2: an empty list, two empty hash
 * maps and a string builder. Any other kind leaves every slot null and the flag false.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Merged by the shrinker. Its instance side is the billing client's holder of the purchase-update
 * receivers: the context (b_3) and the two receivers (e, f). Kind 2 is the pooled search state of
 * ResultPool: the methods found (b_3), two lookup maps (c, d), a key builder (e), the class (f) and
 * whether superclasses are skipped (a_5).
 */
public final class l0_2 {
    public Object b_3;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public boolean a_5;

    public l0_2(int kind) {
        if (kind == 2) {
            b_3 = new ArrayList();
            c = new HashMap();
            d = new HashMap();
            // 128 is only the builder's starting capacity; it grows as needed.
            e = new StringBuilder(128);
        }
    }
}
