/*
 * state is static and shared by every instance, and update has an empty body, so calling it
 * redraws nothing.
 */
package com.welrovan.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The sidebar's container of the larger program: only what ActionRunnable kind 11 and OnClickDispatcher kind 0 use. */
public class SidebarContainerView extends FrameLayout {
    public static int state;

    public SidebarContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update() {
    }
}
