package com.welrovan.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/** Skeleton: only what ThemeChangeReceiver's case 2 uses; the mine wallpapers issue writes it. */
public class MineWallpaperView extends TabView {
    public ArrayList wallpapers;
    public ArrayList items;
    public BaseAdapter adapter;
    public Context context;
    public BroadcastReceiver receiver;

    public MineWallpaperView(Context context) {
        super(context);
    }

    public static ArrayList buildItems(ArrayList wallpapers) {
        return new ArrayList(wallpapers);
    }
}
