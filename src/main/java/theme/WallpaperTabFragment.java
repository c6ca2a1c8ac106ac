/*
 * Builds the wallpaper tab in two stages: onCreate makes the three page views and registers the
 * online broadcast receiver, then setupTabs, called from onCreateView after that, inflates the
 * layout and wires pager, indicator and tip around those views. The receiver registered in
 * onCreate is unregistered in onDestroy, and the page views get their own onCreate, onStart and
 * onDestroy calls from the fragment's lifecycle.
 */
package theme;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeTab;
import com.welrovan.theme.store.WallpaperCategoryView;
import com.welrovan.theme.store.WallpaperLatestView;
import com.welrovan.theme.store.WallpaperLocalView;

import java.util.ArrayList;
import java.util.Arrays;

import app.theme.ui.WallpaperTipsClickListener;
import pager.ViewListPagerAdapter;

/**
 * The store's wallpaper tab: latest, categories and local wallpapers pages in a pager, under a
 * tip shown until it is tapped. The online wallpaper broadcast refreshes the latest page.
 */
public class WallpaperTabFragment extends TabFragment {
    public ViewPager viewPager;
    public ThemeTab tabIndicator;
    /**
     * The page views in pager order (latest, categories, local), so each index matches the tab
     * titles below.
     */
    public final ArrayList pages = new ArrayList();

    public WallpaperLatestView onlineView;
    public WallpaperCategoryView categoryView;
    public WallpaperLocalView localView;
    public ThemeEventReceiver onlineReceiver;
    public boolean needsRefresh;

    @Override
    public TabView createTabView() {
        return new TabView(getContext());
    }

    @Override
    public void setupTabs() {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.wallpaper_tab_activity, container, true);
        tabIndicator = tabView.findViewById(R.id.indicator_layout);
        viewPager = tabView.findViewById(R.id.viewpage);
        // The views already exist, because onCreate runs before onCreateView.
        pages.addAll(Arrays.asList(onlineView, categoryView, localView));
        int[] titles = {R.string.theme_latest_tab_name, R.string.theme_categories_tab_name, R.string.wallpaper_local_tab_name};
        for (int i = 0; i < titles.length; i++) {
            // A copy of i, since the lambda needs an effectively final value; tapping tab 2 opens
            // page 2.
            int page = i;
            tabIndicator.addTab(i, getString(titles[i]), v -> viewPager.setCurrentItem(page));
        }
        // A limit of 2 keeps both other pages around from any position, so a swipe rebuilds none
        // of the three.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ViewListPagerAdapter(pages));
        // The indicator follows swipes too, not only its own taps.
        viewPager.addOnPageChangeListener(tabIndicator);
        tabIndicator.selectTab(0);

        View tips = tabView.findViewById(R.id.wallpaper_tips);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The tip shows while the preference is unset or true; the listener gets the same
        // preferences and view.
        tips.setVisibility(prefs.getBoolean("is_first_wallpaper_tips", true) ? View.VISIBLE : View.GONE);
        tips.setOnClickListener(new WallpaperTipsClickListener(prefs, tips));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onlineView = new WallpaperLatestView(getContext(), null);
        onlineView.onCreate();
        categoryView = new WallpaperCategoryView(getContext(), null);
        categoryView.onCreate();
        localView = new WallpaperLocalView(getContext(), null);
        localView.onCreate();
        onlineReceiver = new ThemeEventReceiver(this, 0);
        // Not exported, so other apps cannot send to this receiver.
        ContextCompat.registerReceiver(getContext(), onlineReceiver,
                new IntentFilter("com.welrovan.theme_WALLPAPER_ONLINE_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStart() {
        super.onStart();
        onlineView.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        getContext().unregisterReceiver(onlineReceiver);
        onlineView.onDestroy();
        localView.onDestroy();
    }
}
