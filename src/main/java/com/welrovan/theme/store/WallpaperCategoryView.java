/*
 * A tab view that shows a grid of wallpaper categories from CategoryGridAdapter and opens
 * WallpaperEachCategoryActivity for the tapped one. update only refreshes an adapter that onCreate
 * created, so it has no effect before onCreate.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welrovan.oreo.R;

import java.io.Serializable;

import app.theme.ui.CategoryGridAdapter;

public class WallpaperCategoryView extends TabView implements AdapterView.OnItemClickListener {

    public final Activity activity;
    public GridView gridView;
    public CategoryGridAdapter adapter;

    public WallpaperCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WallpaperCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context must be an Activity; any other context makes this cast throw.
        activity = (Activity) context;
        LayoutInflater.from(activity).inflate(R.layout.wallpaper_category_view, this, true);
    }

    @Override
    public final void onCreate() {
        gridView = findViewById(R.id.category_grid);
        gridView.setOnItemClickListener(this);
        adapter = new CategoryGridAdapter(activity);
        gridView.setAdapter(adapter);
    }

    @Override
    public final void update() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        Intent intent = new Intent(getContext(), WallpaperEachCategoryActivity.class);
        // The tapped cell's tag goes out as the "wallpaper_data" extra. A tag that is not
        // Serializable makes this cast throw ClassCastException. The activity starts with request
        // code 1, and onActivityResult above ignores its result.
        intent.putExtra("wallpaper_data", (Serializable) v.getTag());
        ((Activity) getContext()).startActivityForResult(intent, 1);
    }
}
