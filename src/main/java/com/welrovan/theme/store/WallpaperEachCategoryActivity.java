/*
 * Shows a grid of wallpapers for one category, whose name arrives as a String under the
 * wallpaper_data extra. loadWallpapers rebuilds the list from cached JSON before
 * CategoryWallpaperAdapter is created over it. A tapped cell's view tag is sent under the same
 * extra key to either the cropper or the set screen, chosen by AppFlags.useCropper. A receiver for
 * a wallpaper-online action is registered in onCreate and unregistered in onDestroy.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.welrovan.oreo.R;
import com.umeng.analytics.MobclickAgent;

import theme.ThemeChangeReceiver;
import theme.AppFlags;

import util.DeviceFlags;

import util.BitmapUtils;

import model.WallpaperData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import wallpaper.CategoryWallpaperAdapter;

public class WallpaperEachCategoryActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public Toolbar toolbar;
    public static final int DEFAULT_FLAG = 0;
    public final Handler handler = new Handler();
    public GridView gridView;
    public CategoryWallpaperAdapter adapter;
    public ProgressDialog progressDialog;
    public ThemeChangeReceiver installReceiver;
    public String category;
    public String wallpaperJson;
    public ArrayList wallpapers;

    /**
     * Rebuilds the list from the cached wallpaper JSON. With no JSON the list is left empty.
     * Otherwise it is refilled with the parsed list, filtered to the requested category.
     */
    public final void loadWallpapers() {
        // Clearing in place keeps the same list object that onCreate passes to the adapter.
        if (wallpapers != null) {
            wallpapers.clear();
        } else {
            wallpapers = new ArrayList();
        }
        wallpaperJson = null;
        wallpaperJson = BitmapUtils.loadWallpaperJson();
        if (wallpaperJson != null && wallpaperJson.length() != 0) {
            wallpapers.addAll(BitmapUtils.parseWallpapers(wallpaperJson));
            Iterator iterator = wallpapers.iterator();
            while (iterator.hasNext()) {
                WallpaperData wallpaperData = (WallpaperData) iterator.next();
                // Only the requested category is trimmed, not the entry's, and case is ignored. A
                // request of " Nature " keeps entries whose category is "nature" but drops "
                // nature". category must be non-null whenever the JSON is non-empty.
                if(!wallpaperData.category.equalsIgnoreCase(category.trim())) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // An OK result with null data returns without calling the superclass. Every other result
        // is passed up.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        BitmapUtils.prepare();
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_each_category_activity);
        DeviceFlags.setTranslucentStatus(this, true);
        DeviceFlags.setStatusBarDark(getWindow().getDecorView(), true);
        gridView = findViewById(R.id.photo_grid);
        // The same key that carries a WallpaperData to the next screen carries a String here. Any
        // other type throws ClassCastException.
        category = (String) getIntent().getSerializableExtra("wallpaper_data");

        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            }
            if (!TextUtils.isEmpty(category))
                toolbar.setTitle(category);
        }

        // The list is filled before the adapter is built, so the first layout already has the
        // data.
        loadWallpapers();
        gridView.setOnItemClickListener(this);
        if (adapter != null)
            adapter.release();
        adapter = new CategoryWallpaperAdapter(this, wallpapers);

        gridView.setAdapter(adapter);

//         开启广播
        installReceiver = new ThemeChangeReceiver(this, 3);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welrovan.theme_WALLPAPER_ONLINE_ACTION");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app and the system.
        ContextCompat.registerReceiver(this, installReceiver, intentFilter,ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes onCreate completed, since wallpapers, adapter and installReceiver are used
        // without null checks.
        wallpapers.clear();
        adapter.release();
        unregisterReceiver(installReceiver);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Both targets get the tag under the same key and request code 1. The adapter must have
        // set each cell's tag to a Serializable, or the cast throws.
        if (AppFlags.useCropper) {
            intent.setClass(this, WallpaperCropperActivity.class);
        } else {
            intent.setClass(this, WallpaperSetActivity.class);
        }
        intent.putExtra("wallpaper_data", (Serializable) view.getTag());
        startActivityForResult(intent, 1);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes this screen directly.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
