/*
 * Tab fragment for the user's own content, with three pager pages: themes, icon packs and
 * wallpapers. onCreate builds the three page views, passes the applied theme to the theme and icon
 * pack pages, and registers a receiver for theme install, uninstall and download-and-apply
 * broadcasts; onDestroy unregisters it. setupTabs then inflates the layout, adds pages and tabs in
 * matching order, and picks the start page from the fragment arguments. Swipes reach selectPage
 * through onPageSelected, which keeps the pager, tab strip and currentPage in step. onStart
 * refreshes the theme and icon pack pages when needsRefresh is set.
 */
package theme;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.oreo.R;
import com.welrovan.sidebar.ActionReceiver;
import com.welrovan.theme.ThemeUtil;
import com.welrovan.theme.store.MineIconPackView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeTab;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import pager.ViewListPagerAdapter;

import util.BitmapUtils;

public class MineThemeTabFragment
extends TabFragment
implements ViewPager.OnPageChangeListener {
    public TabView themeContainer;
    public ActionReceiver themeReceiver;
    public ThemeTab tabIndicator;
    public MineWallpaperView wallpaperView;
    /**
     * Page views in tab order; entry i is ViewPager item i and the tab added with index i.
     */
    public final ArrayList pages = new ArrayList();
    /**
     * Index of the shown page, 0 to 2; selectPage compares against it to skip repeated switches.
     */
    public int currentPage;
    public ViewPager viewPager;
    public MineIconPackView iconPackView;
    /**
     * When true, the next onStart updates the theme and icon pack pages and then clears it.
     */
    public boolean needsRefresh;

    @Override
    public final TabView createTabView() {
        return new MineTabView(this.getContext());
    }

    @Override
    public final void setupTabs() {
        // Without a container there is nothing to inflate into, so neither tabs nor pager are
        // built.
        if (this.container == null) {
            return;
        }
        // With attachToRoot true, inflate returns the container itself, so the lookups below
        // search the whole container.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.mine_tab_activity, this.container, true);
        this.tabIndicator = view.findViewById(R.id.indicator_layout);
        this.viewPager = view.findViewById(R.id.viewpage);
        // Pages are added before setAdapter and in tab index order 0, 1, 2; the views come from
        // onCreate, so that must already have run or null pages are added.
        this.pages.add(this.themeContainer);
        this.tabIndicator.addTab(0, this.getString(R.string.play_wallpaper_tab_theme), new androidx.activity.result.ThemesCategoriesTabClickListener(this, 5));
        this.pages.add(this.iconPackView);
        this.tabIndicator.addTab(1, this.getString(R.string.play_wallpaper_tab_iconpack), new androidx.core.view.inputmethod.IconPacksTabClickListener(this, 9));
        this.pages.add(this.wallpaperView);
        this.tabIndicator.addTab(2, this.getString(R.string.play_wallpaper_tab_wallpaper), new androidx.activity.result.WallpapersLatestTabClickListener(this, 8));
        Bundle arguments = this.getArguments();
        // Only EXTRA_CURRENT_THEME equal to 1 opens the icon pack page; a missing bundle, a
        // missing key or any other value, such as 2, opens page 0.
        this.currentPage = arguments != null && arguments.getInt("EXTRA_CURRENT_THEME", 0) == 1 ? 1 : 0;
        this.viewPager.setAdapter(new ViewListPagerAdapter(this.pages));
        // Pager and tab strip get the same start page before this fragment becomes a listener, so
        // the initial selection does not go through onPageSelected.
        this.viewPager.setCurrentItem(this.currentPage);
        this.tabIndicator.selectTab(this.currentPage);
        // setOnPageChangeListener sets the pager's single legacy listener, and the tab strip is
        // added as an extra listener below, so both receive page events.
        this.viewPager.setOnPageChangeListener(this);
        // let the tab strip follow the pager
        this.viewPager.addOnPageChangeListener(tabIndicator);
        // The strip is marked as pager-driven and then scrolled to its currently selected tab
        // child.
        tabIndicator.pagerAttached = true;
        tabIndicator.scrollToTab(tabIndicator.getChildAt(tabIndicator.selectedIndex));
    }

    /**
     * Switches only when page differs from currentPage and the pager exists; before setupTabs,
     * currentPage stays unchanged. After a swipe the pager is already on page, so the step mainly
     * brings currentPage and the tab strip into line.
     */
    public final void selectPage(int page) {
        if (this.currentPage != page && this.viewPager != null) {
            this.currentPage = page;
            this.viewPager.setCurrentItem(page);
            this.tabIndicator.selectTab(this.currentPage);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BitmapUtils.prepare();
        // The applied theme is read once and passed to setApply on both the theme and icon pack
        // pages.
        String appliedTheme = ThemeUtil.getAppliedTheme(this.getContext());
        this.themeContainer = (TabView)LayoutInflater.from(this.getContext()).inflate(R.layout.mine_theme_container, null);
        this.themeContainer.setApply(appliedTheme);
        this.themeContainer.onCreate();
        this.iconPackView = new MineIconPackView(this.getContext());
        this.iconPackView.setApply(appliedTheme);
        this.iconPackView.onCreate();
        this.wallpaperView = new MineWallpaperView(this.getContext());
        this.wallpaperView.onCreate();
        this.themeReceiver = new ActionReceiver(this, 3);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welrovan.themeaction_uninstalled_theme");
        filter.addAction("com.welrovan.themeaction_installed_theme");
        filter.addAction("action_download_and_apply_theme");
        // Registered as not exported, so broadcasts from other apps do not reach it; a failure is
        // printed and the fragment goes on, with themeReceiver still set.
        try {
            ContextCompat.registerReceiver(this.getContext(), this.themeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // themeReceiver is set whenever onCreate ran, even if registration failed, so
        // unregisterReceiver may throw IllegalArgumentException; that is caught and printed.
        if (this.themeReceiver != null) {
            try {
                this.getContext().unregisterReceiver(this.themeReceiver);
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Only page selection matters here; scroll-state and offset events are ignored.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.selectPage(position);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Analytics session pause and resume are reported against the host activity.
        MobclickAgent.onPause(this.getActivity());
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this.getActivity());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Pages are null until onCreate runs, hence these checks; the icon pack page gets no
        // onStart call.
        TabView tabView = this.themeContainer;
        if (tabView != null) {
            tabView.onStart();
        }
        MineWallpaperView wallpaperView = this.wallpaperView;
        if (wallpaperView != null) {
            wallpaperView.onStart();
        }
        // This block has no null checks, so needsRefresh must only be true after onCreate; the
        // wallpaper page is never refreshed here.
        if (this.needsRefresh) {
            this.themeContainer.update();
            this.iconPackView.update();
            this.needsRefresh = false;
        }
    }
}
