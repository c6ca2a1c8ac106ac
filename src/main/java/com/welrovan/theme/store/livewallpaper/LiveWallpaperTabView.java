/*
 * Holds a ListView as its only child, created in the constructor, plus an adapter and a raw
 * wallpaper list that are set from outside.
 */
package com.welrovan.theme.store.livewallpaper;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import wallpaperlist.LiveWallpaperAdapter;

/** The launcher's live wallpaper tab (not part of this app): only what IconCacheManager uses. */
public class LiveWallpaperTabView extends FrameLayout {
    public ArrayList wallpapers;
    public LiveWallpaperAdapter adapter;
    public final ListView listView;

    public LiveWallpaperTabView(Context context) {
        super(context);
        listView = new ListView(context);
        // FrameLayout's default layout params match the parent, so the list fills the tab.
        addView(listView);
    }
}
