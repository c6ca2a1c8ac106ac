/*
 * Two public fields: whether the click is still waiting, and the listener to call.
 */
package com.material.widget;

import android.view.View;

/** A click passed on later (PairActionRunnable kind 2): pending until it runs. */
public final class DelayedClick {
    public boolean pending;
    public View.OnClickListener clickListener;
}
