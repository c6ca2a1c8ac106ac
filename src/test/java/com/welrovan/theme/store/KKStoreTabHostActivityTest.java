/*
 * Tests KKStoreTabHostActivity against a StoreServer serving the stub data in stubs/store-data.
 * Covered are the online themes tab's latest and categories pages, sorting, the tab buttons,
 * opening the download or apply screen, and refreshing on theme broadcasts. setUp starts the
 * server for each test. tearDown stops it and deletes the theme directories made through install,
 * since an installed theme changes what the latest page lists and what a cell opens. start builds
 * the activity and finds the ThemeTabFragment. Pages load off the main thread, so tests wait with
 * StoreTesting.settle before asserting.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.welrovan.oreo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import model.ThemeData;
import storage.FileUtil;
import storeserver.StoreServer;
import theme.ThemeTabFragment;

@RunWith(RobolectricTestRunner.class)
public class KKStoreTabHostActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StoreServer server;
    private KKStoreTabHostActivity activity;
    /**
     * Directories created by install, deleted in tearDown. delete() removes only empty
     * directories, and these are created empty.
     */
    private final List<File> installed = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StoreTesting.serve(new File("stubs/store-data"));
    }

    @After
    public void tearDown() {
        server.stop();
        for (File dir : installed) {
            dir.delete();
        }
    }

    /**
     * The main looper is idled so that the fragments are attached before the fragment manager is
     * searched. The first ThemeTabFragment found is returned, and an AssertionError is thrown if
     * there is none.
     */
    private ThemeTabFragment start() {
        activity = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ThemeTabFragment) {
                return (ThemeTabFragment) fragment;
            }
        }
        throw new AssertionError("no online themes tab");
    }

    private void install(String name) {
        File dir = new File(FileUtil.themeDir + name);
        // mkdirs returns true only when it creates the directory, so installing a name that
        // already exists fails the test.
        assertTrue(dir.mkdirs());
        installed.add(dir);
    }

    /**
     * Names are read from the grid's current child views, so only cells that are laid out count,
     * in their on-screen order.
     */
    private static List<String> shown(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.theme_name)).getText().toString());
        }
        return names;
    }

    private void broadcast(String action) {
        // setPackage limits delivery to this app, and idling lets the receiver run before the
        // caller asserts.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheStoreWithItsOnlineThemesTab() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent must resolve to this activity, which makes it the app's entry point.
        assertEquals(KKStoreTabHostActivity.class.getName(), launch.getComponent().getClassName());
        ThemeTabFragment tab = start();

        assertEquals(app.getString(R.string.play_theme_tab_title), activity.toolbar.getTitle().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.theme_tab)).isChecked());
        assertEquals(Arrays.asList(tab.latestView, tab.categoryView), tab.pages);
        assertEquals("Categories", ((TextView) tab.tabIndicator.getChildAt(1)).getText().toString());
        assertTrue(tab.tabIndicator.getChildAt(0).isSelected());
        // On launch, the config service must have been started with a version of 0.
        Intent service = shadowOf(app).peekNextStartedService();
        assertEquals("com.welrovan.theme.ACTION_GET_THEME_CONFIG", service.getAction());
        assertEquals(0, service.getIntExtra("extra_theme_version", -1));
    }

    @Test
    public void latestPageShowsLatestThemesWithPreviewsAndSortsByTheChosenOrder() throws Exception {
        ThemeTabFragment tab = start();
        GridView grid = tab.latestView.gridView;
        // The wait ends only when three cells exist and the third preview has been decoded into a
        // bitmap.
        StoreTesting.settle(() -> grid.getChildCount() == 3
                && ((ImageView) grid.getChildAt(2).findViewById(R.id.theme_preview)).getDrawable() instanceof BitmapDrawable);
        // category Latest; channel unset, so no tag matches
        List<String> names = shown(grid);
        // The names are sorted first because the default order is not what this test checks.
        names.sort(null);
        assertEquals(Arrays.asList("Mint", "Night", "Sky"), names);
        assertEquals(View.GONE, tab.latestView.progressView.getVisibility());

        tab.sortButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking position 1 picks the second sort option. The choice must be stored as 1 under
        // "theme_latest_sort" in "store_pref_file", and the dialog must close.
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals(1, app.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).getInt("theme_latest_sort", -1));
        assertFalse(dialog.isShowing());
        // 1: most liked first
        StoreTesting.settle(() -> shown(grid).equals(Arrays.asList("Night", "Sky", "Mint")));
    }

    @Test
    public void tabButtonsMoveThePagerAndSetTheTitle() {
        start();
        activity.findViewById(R.id.wallpaper_tab).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(app.getString(R.string.play_wallpaper_tab_title), activity.toolbar.getTitle().toString());
        activity.findViewById(R.id.mine_tab).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(app.getString(R.string.play_wallpaper_tab_title), activity.toolbar.getTitle().toString());
        activity.findViewById(R.id.theme_tab).performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(app.getString(R.string.play_theme_tab_title), activity.toolbar.getTitle().toString());
    }

    @Test
    public void categoriesPageListsTheConfigsCategoriesAndOpensTheTappedOne() throws Exception {
        ThemeTabFragment tab = start();
        // Categories arrive asynchronously, so the test waits until the list is non-empty.
        StoreTesting.settle(() -> !tab.categoryView.categories.isEmpty());
        // Night spells its category "latest": one cell, under the first spelling
        assertEquals(Arrays.asList("Latest", "Simple", "Dark"), tab.categoryView.categories);

        tab.tabIndicator.getChildAt(1).performClick();
        assertEquals(1, tab.viewPager.getCurrentItem());
        // The sort button applies to the latest page only, so it is hidden on the categories page.
        assertEquals(View.GONE, tab.sortButton.getVisibility());
        // Position 1 is "Simple", and it is passed to the category screen under the
        // "wallpaper_data" extra.
        tab.categoryView.gridView.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeEachCategoryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Simple", started.getStringExtra("wallpaper_data"));
    }

    @Test
    public void themeCellOpensTheDownloadScreenOrOnceDownloadedTheApplyScreen() throws Exception {
        ThemeTabFragment tab = start();
        GridView grid = tab.latestView.gridView;
        StoreTesting.settle(() -> grid.getChildCount() == 3);
        // The first loaded theme belongs to the first grid cell, which the clicks below use.
        ThemeData theme = (ThemeData) tab.latestView.themes.get(0);

        grid.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDownloadActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(theme.name, ((ThemeData) started.getSerializableExtra("theme_data")).name);

        // Once a directory named after the theme exists, the same cell opens the apply screen and
        // passes the cell's position.
        install(theme.name);
        grid.getChildAt(0).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeApplyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(theme.zipUrl, ((ThemeData) started.getSerializableExtra("theme_data")).zipUrl);
        assertEquals(0, started.getIntExtra("position", -1));
    }

    @Test
    public void themeBroadcastsRefreshBothPagesAndWithoutConfigOrNetworkTheUserIsTold() throws Exception {
        ThemeTabFragment tab = start();
        // the config service has not run yet: no config
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored after the no-network case.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no network and no config yet, the uninstalled-theme broadcast must end in the
        // network toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        broadcast("com.welrovan.themeaction_uninstalled_theme");
        assertEquals("Network is not available, please check", ShadowToast.getTextOfLatestToast());

        // the service fetches the config and announces it: both pages fill
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Both pages are waited for in one condition, so neither is checked before it has loaded.
        StoreTesting.settle(() -> tab.latestView.themes.size() == 3 && tab.categoryView.categories.size() == 3);

        // The directory for Sky makes that theme count as installed, and the latest page drops
        // from 3 themes to 2 without it.
        install("Sky");
        broadcast("com.welrovan.themeaction_installed_theme");
        StoreTesting.settle(() -> tab.latestView.themes.size() == 2);
        assertFalse(tab.latestView.themes.stream().anyMatch(t -> ((ThemeData) t).name.equals("Sky")));
    }
}
