/*
 * A tab view that shows the latest themes in a grid. onCreate finds its views, starts loadThemes
 * and builds ThemeLatestAdapter over the themes list. update warns about a missing network when
 * that list is empty, starts another load and refreshes the grid. onDestroy cuts the adapter's
 * references to the context and the items.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.android.billingclient.api.v_2;
import com.welrovan.oreo.R;

import java.util.ArrayList;

import app.launcher.tasks.UiActionTask;
import app.theme.ui.ThemeLatestAdapter;

import util.ToastUtil;

import util.BitmapUtils;

import collection.ListUtil;

import util.TaskRunner;

public class ThemeLatestView extends TabView {

    /**
     * A resource ID, turned into the column count with getInteger in onCreate.
     */
    private static final int DEFAULT_COLUMNS = R.integer.theme_grid_columns_online;
    public final Activity activity;
    public final ArrayList themes = new ArrayList<>();
    public GridView gridView;
    public View progressView;
    public ThemeLatestAdapter adapter;

    public int count = 0;

    public ThemeLatestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeLatestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context must be an Activity; any other context makes this cast throw.
        activity = (Activity) context;
        LayoutInflater.from(activity).inflate(R.layout.theme_latest_view, this, true);
    }

    /**
     * Each call makes a new empty list and passes that same instance both to the task and to the
     * second object given to TaskRunner.runAsync; the themes field is not touched here.
     */
    public final void loadThemes() {
        final ArrayList themesTemp = new ArrayList<>();
        TaskRunner.runAsync(new UiActionTask(this, 9, themesTemp, false), new v_2(this, themesTemp, 8));
    }

    @Override
    public final void onCreate() {
        gridView = findViewById(R.id.grid_view);
        progressView = findViewById(R.id.progress_loading);

        loadThemes();

        adapter = new ThemeLatestAdapter(activity, themes);
        adapter.isLatest = true;
        gridView.setNumColumns(activity.getResources().getInteger(DEFAULT_COLUMNS));
        gridView.setAdapter(adapter);
    }

    @Override
    public final void onDestroy() {
        if (adapter != null) {
            // With these nulled, the adapter holds neither the activity nor the list once the view
            // is gone.
            adapter.context = null;
            adapter.items = null;
        }
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void update() {
        // The toast appears only when nothing is loaded and the network is down; the reload
        // happens either way.
        if (ListUtil.isEmpty(themes)) {
            if (!ToastUtil.isNetworkAvailable())
                BitmapUtils.makeToast(activity, Toast.LENGTH_SHORT, "Network is not available, please check").show();
        }
        loadThemes();

        // This runs right after the load is started, so it redraws from the list's current
        // contents.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
