package com.welrovan.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The sidebar's container of the larger program: only what OnClickDispatcher kind 0 uses. */
public class SidebarContainerView extends FrameLayout {
    public SidebarContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
