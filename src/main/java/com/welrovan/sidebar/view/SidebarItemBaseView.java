/*
 * A LinearLayout that serves as a sidebar card's frame; the constructor leaves the background to
 * the layout, so code that wants the card look must call applyDefaultBackground itself.
 */
package com.welrovan.sidebar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welrovan.oreo.R;

/** A sidebar card's frame. */
public class SidebarItemBaseView extends LinearLayout {
    public SidebarItemBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gives the card its default look. */
    public void applyDefaultBackground() {
        setBackgroundResource(R.drawable.sidebar_card_bg);
    }
}
