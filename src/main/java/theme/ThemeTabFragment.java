/*
 * Theme store tab fragment with two pager pages, latest themes and categories, plus a sort button.
 * onCreate asks ThemeConfigService for the theme config using the stored version, records whether
 * the screen is narrower than 360 dp, builds both page views and registers a ThemeChangeReceiver
 * for theme install and uninstall; onDestroy unregisters it. setupTabs inflates the layout and
 * wires the pager, tab strip and sort button, always starting on latest themes. selectPage keeps
 * the pager, tabs and currentPage in step and shows the sort button only on the latest page.
 */
package theme;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.oreo.R;
import com.welrovan.theme.ThemeUtil;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeCategoryView;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.ThemeTab;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import click.ClickHandler;

import pager.ViewListPagerAdapter;

public class ThemeTabFragment extends TabFragment implements ViewPager.OnPageChangeListener {
    public ViewPager viewPager;
    public ThemeTab tabIndicator;
    public int currentPage;
    /**
     * Page views in tab order: index 0 is latest themes and index 1 is categories, matching the
     * tab indexes.
     */
    public final ArrayList pages = new ArrayList();

    public ThemeLatestView latestView;
    public ThemeCategoryView categoryView;
    public ThemeChangeReceiver themeReceiver;
    public ImageView sortButton;
    /**
     * When true at onStart, both pages are updated and the flag is cleared; the theme receiver
     * also sets and clears it around its own updates.
     */
    public boolean needsRefresh;
    /**
     * Static, so the most recent onCreate sets it for every reader; true when the width is below
     * 360 dp.
     */
    public static boolean isNarrowScreen;

    @Override
    public TabView createTabView() {
        return new ThemeDownloadAdapter(getContext());
    }
    @Override
    public void setupTabs() {
        // Without a container there is nothing to inflate into, so the pager and sort button stay
        // null.
        if (this.container == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View tabView = inflater.inflate(R.layout.theme_tab_activity, this.container, true);
        tabIndicator = tabView.findViewById(R.id.indicator_layout);
        viewPager = tabView.findViewById(R.id.viewpage);
        // sortButton exists only after this lookup, and selectPage uses it without a check, so
        // pages should only be selected after setupTabs.
        sortButton = tabView.findViewById(R.id.theme_sort);

        pages.add(latestView);
        tabIndicator.addTab(0, getString(R.string.theme_latest_tab_name), new androidx.activity.result.WallpapersLatestTabClickListener(this, 9));
        pages.add(categoryView);
        tabIndicator.addTab(1, getString(R.string.theme_categories_tab_name), new androidx.activity.result.ThemesCategoriesTabClickListener(this, 6));
        // Always starts on latest themes; no fragment argument can choose another page.
        this.currentPage = 0;
        viewPager.setAdapter(new ViewListPagerAdapter(pages));
        viewPager.setCurrentItem(this.currentPage);
        tabIndicator.selectTab(this.currentPage);
        // The pager's single legacy listener is this fragment; the tab strip is added separately
        // below so both get page events.
        viewPager.setOnPageChangeListener(this);
        // let the tab strip follow the pager
        viewPager.addOnPageChangeListener(tabIndicator);
        tabIndicator.pagerAttached = true;
        tabIndicator.scrollToTab(tabIndicator.getChildAt(tabIndicator.selectedIndex));

        sortButton.setOnClickListener(new ClickHandler(this, 3));
    }

    public void selectPage(final int index) {
        if (this.currentPage != index && viewPager != null) {
            this.currentPage = index;
            viewPager.setCurrentItem(this.currentPage);
            tabIndicator.selectTab(this.currentPage);
        }
        // Button visibility is set even when index is already current, so a repeated call still
        // corrects it; any index other than 0 or 1 leaves it unchanged.
        if (index == 0 && latestView != null) {
            sortButton.setVisibility(View.VISIBLE);
        }
        if (index == 1 && categoryView != null) {
            sortButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Context context = this.getContext();
            // A missing version defaults to 0 and is sent to the service as extra_theme_version.
            int version = PreferenceManager.getDefaultSharedPreferences(context).getInt("extra_theme_version", 0);
            Intent intent = new Intent(context, ThemeConfigService.class);
            intent.setAction("com.welrovan.theme.ACTION_GET_THEME_CONFIG");
            intent.putExtra("extra_theme_version", version);
            // Any failure to start the service, such as a refused start from the background, is
            // swallowed and the fragment goes on.
            context.startService(intent);
        } catch (Exception e) {
        }
        Resources resources = this.getResources();
        // Width in dp is pixels divided by density: 1080 px at density 3.0 gives 360 dp, which is
        // not narrow, while 720 px at 2.25 gives 320 dp, which is.
        isNarrowScreen = resources.getDisplayMetrics().widthPixels / resources.getDisplayMetrics().density < 360F;
        ThemeUtil.getAppliedTheme(getContext());

        latestView = new ThemeLatestView(getContext(), null);
        latestView.onCreate();

        categoryView = new ThemeCategoryView(getContext(), null, 0);
        categoryView.onCreate();

        "com.winner.launcher".equals(this.getContext().getPackageName());

        // Registered only after both views exist, since kind 0 calls update on them directly when
        // a broadcast arrives.
        this.themeReceiver = new ThemeChangeReceiver(this, 0);
        IntentFilter filter = new IntentFilter("com.welrovan.themeaction_uninstalled_theme");
        filter.addAction("com.welrovan.themeaction_installed_theme");
        try {
            // Unlike onDestroy, a registration failure here is dropped without printing.
            ContextCompat.registerReceiver(this.getContext(), themeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (themeReceiver != null) {
            try {
                // themeReceiver is set even if registration failed, so unregisterReceiver may
                // throw IllegalArgumentException; that is caught and printed.
                this.getContext().unregisterReceiver(themeReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Swipes and tab changes that move the pager reach selectPage here, which also updates the
     * sort button.
     */
    @Override
    public void onPageSelected(int index) {
        selectPage(index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics session pause and resume are reported against the host activity.
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // latestView and categoryView come from onCreate, so this relies on onCreate having run
        // first.
        if (this.needsRefresh) {
            latestView.update();
            this.categoryView.update();
            this.needsRefresh = false;
        }
    }
}
