/*
 * Runnable that acts on its kind. For kind 8 it commits the SharedPreferences.Editor given as
 * target, synchronously on whatever thread runs it. Other kinds do nothing.
 */
package com.android.billingclient.api;

import android.content.SharedPreferences;

/** The app's Runnable merged by the shrinker (not the billing API), picked by kind. Kind 8 commits an editor. */
public final class c0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((SharedPreferences.Editor) target).commit();
                break;
        }
    }
}
