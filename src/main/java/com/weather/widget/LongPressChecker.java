/*
 * Plain holder with no logic, so whoever sets these fields must also clear longPressed for a new
 * press.
 */
package com.weather.widget;

import android.view.View;

/** A pending long-press check on a view: only what ControlRunnable's kind 1 reads. */
public final class LongPressChecker {
    public View view;
    /** Set once the long press has fired for the current press. */
    public boolean longPressed;
}
