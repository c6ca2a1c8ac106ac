package com.welrovan.editlib.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import java.util.HashMap;

/** A row of icon-pack icons: only what ThemeAsyncTask's icon mode (0) uses. */
public class IconSingleListItemView extends View {
    public final Object lock = new Object();
    /** Icon key to a WeakReference of its bitmap. */
    public final HashMap iconCache = new HashMap();
    /** The icon pack's resources. */
    public Resources iconResources;
    public final Context context;
    public int density;

    public IconSingleListItemView(Context context) {
        super(context);
        this.context = context;
    }
}
