/*
 * Adds no drawing or behaviour to View. It only carries public state, including a lock object and
 * a raw cache, for outside code to read and write, and the constructor also keeps the context.
 */
package com.welrovan.editlib.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/** An icon pack's icon row: only what ThemeAsyncTask's icon mode reads and writes. */
public class IconSingleListItemView extends View {
    public final Object lock = new Object();
    public final HashMap iconCache = new HashMap();
    public Resources iconResources;
    public Context context;
    public int density;

    public IconSingleListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
