/*
 * Replaces only the container's top padding with the status bar height each time insets arrive.
 * The other paddings are read back live, so repeated calls never add up.
 */
package com.welrovan.sidebar;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads the toolbar container by the status bar inset, so the toolbar sits below the bar. */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final View container;

    public InsetsListener(View container) {
        this.container = container;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        container.setPadding(container.getPaddingLeft(), top, container.getPaddingRight(), container.getPaddingBottom());
        // Returns the insets unconsumed, so child views still receive them.
        return insets;
    }
}
