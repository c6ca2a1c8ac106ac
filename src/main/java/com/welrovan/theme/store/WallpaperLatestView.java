/*
 * A tab that lists wallpapers marked new in a two-column RecyclerView grid. loadLatestWallpapers
 * parses the cached JSON into items and drops entries that are not new. When more than four new
 * entries have a tag containing KKStoreTabHostActivity.themeFilter, it moves a shuffled set of
 * those matches to the front. onStart fills the grid once, guarded by firstLoad, while update
 * reloads and rebuilds the adapter each time. The final items list is passed to every adapter that
 * setupAdapter creates.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import util.BitmapUtils;

import model.WallpaperData;

import wallpaper.LatestWallpaperAdapter;
import wallpaper.LatestItemDecoration;

public class WallpaperLatestView extends TabView implements AdapterView.OnItemClickListener {

    public final Activity activity;
    public RecyclerView recyclerView;
    public LatestWallpaperAdapter adapter;
    public final ArrayList items = new ArrayList();
    /**
     * Cleared after the first onStart load and in onDestroy, so later starts do not reload.
     */
    public boolean firstLoad = true;

    public WallpaperLatestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WallpaperLatestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (Activity) context;
        LayoutInflater.from(activity).inflate(R.layout.wallpaper_latest_view_list, this, true);
    }

    @Override
    public void onCreate() {
        recyclerView = findViewById(R.id.wallpaper_item_rv);
        recyclerView.addItemDecoration(new LatestItemDecoration(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks on even positions disable the clicked view. Odd positions do nothing here.
        if (position % 2 == 0) {
            view.setClickable(false);
            view.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        firstLoad = false;
        items.clear();
    }

    @Override
    public void update() {
        loadLatestWallpapers();
        setupAdapter();

        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        if (firstLoad) {
            loadLatestWallpapers();
            setupAdapter();
            firstLoad = false;
        }
    }

    public final void setupAdapter() {
        adapter = new LatestWallpaperAdapter(activity, items);
        // A new two-span vertical layout manager is set on every call, along with the new adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    public final void loadLatestWallpapers() {
        items.clear();
        String wallpaperJson = null;

        wallpaperJson = BitmapUtils.loadWallpaperJson();

        // A null or empty JSON leaves items empty, so the loop below does nothing.
        if (!TextUtils.isEmpty(wallpaperJson))items.addAll(BitmapUtils.parseWallpapers(wallpaperJson));
        Iterator iterator = items.iterator();
        ArrayList<WallpaperData> hotWallpapers = new ArrayList<>();
        while (iterator.hasNext()) {
            WallpaperData wallpaperData = (WallpaperData) iterator.next();
            if(!wallpaperData.isNew){
                iterator.remove();
                continue;
            }
            // The tag match runs on the new entries only, so the picks below are all in items.
            if (!TextUtils.isEmpty(KKStoreTabHostActivity.themeFilter)) {
                Iterator it = wallpaperData.tags.iterator();
                while (it.hasNext()) {
                    // The match is a case-insensitive substring test. With filter "win", a tag
                    // "Win11 Dark" counts, and one matching tag is enough.
                    if (((String) it.next()).toLowerCase().contains(KKStoreTabHostActivity.themeFilter.toLowerCase())) {
                        hotWallpapers.add(wallpaperData);
                        break;
                    }
                }
            }
        }
        // With four or fewer matches the order stays as parsed. With six matches and a filter
        // other than win11, the list is shuffled and four are taken. Entries with those names are
        // removed, and the four are inserted first. With win11, all six move to the front.
        if (hotWallpapers.size() > 4) {
            List wallpapers = hotWallpapers;
            Collections.shuffle(wallpapers);
            if (!TextUtils.equals("win11", KKStoreTabHostActivity.themeFilter)) {
                // subList returns a view of the shuffled hotWallpapers, which is only read
                // afterwards.
                wallpapers = hotWallpapers.subList(0, 4);
            }
            ArrayList wallpaperNames = new ArrayList();
            for (int i = 0; i < wallpapers.size(); i++) {
                wallpaperNames.add(((WallpaperData) wallpapers.get(i)).name);
            }
            // Walking backwards keeps the remaining indexes valid after each removal. Every entry
            // sharing a picked name is removed, not just one.
            for (int i = items.size() - 1; i >= 0; i--) {
                if (wallpaperNames.contains(((WallpaperData) items.get(i)).name)) {
                    items.remove(i);
                }
            }
            items.addAll(0, wallpapers);
        }
    }

}
