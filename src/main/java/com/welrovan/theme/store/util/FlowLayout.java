/*
 * A LinearLayout subclass with only the inflater's two-argument constructor, so it can be used in
 * layout XML; it adds no layout logic of its own.
 */
package com.welrovan.theme.store.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The label container of the theme filter popup. */
public class FlowLayout extends LinearLayout {
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
