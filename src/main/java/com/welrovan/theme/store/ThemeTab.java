/*
 * Builds a row of tabs inflated from theme_tab_item. addTab inserts a tab with its own click
 * listener, and selectTab keeps exactly one child selected. When the strip is registered on a
 * ViewPager as its page change listener, onPageSelected runs selectTab, so swipes move the mark.
 * scrollToTab brings a tab fully into view.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.oreo.R;

/** Tab strip over a pager: one text tab per page, the selected one marked. */
public class ThemeTab extends LinearLayout implements ViewPager.OnPageChangeListener {
    public boolean pagerAttached;
    public int selectedIndex;

    public ThemeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTab(int index, String title, View.OnClickListener listener) {
        // Passing false for attachToRoot gives the tab this LinearLayout's layout params without
        // adding it, so addView below can put it at the requested position.
        TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.theme_tab_item, this, false);
        tab.setText(title);
        tab.setOnClickListener(listener);
        // index must lie between 0 and the current child count; addView appends when it is -1.
        addView(tab, index);
    }

    public void selectTab(int index) {
        selectedIndex = index;
        // Every child is visited, so the previous mark is cleared without tracking it; an index
        // outside the children leaves none selected.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public void scrollToTab(View tab) {
        if (tab != null) {
            // The rectangle is in the tab's own coordinates, so a scrolling ancestor is asked to
            // show the whole tab.
            tab.requestRectangleOnScreen(new Rect(0, 0, tab.getWidth(), tab.getHeight()));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The pager's page position is used directly as the tab index, so tabs must be added in
        // page order.
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
