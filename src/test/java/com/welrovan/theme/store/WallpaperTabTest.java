/*
 * Robolectric tests of the wallpaper tab in the store host: its latest page, category grid, local
 * page and tip, with the wallpaper list served by the local stub server. start builds a fresh host
 * and keeps it in activity, so the helpers read the intents the host started and open the tab's
 * screens from them. The online list arrives from a service that announces it with the
 * WALLPAPER_ONLINE broadcast, and open pages reload on it. tearDown puts back the static
 * themeFilter and useCropper, which single tests change, so the next test sees the defaults.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import util.BitmapUtils;
import model.ThemeData;
import model.WallpaperData;
import storeserver.StoreServer;
import theme.AppFlags;
import theme.WallpaperTabFragment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTabTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StoreServer server;
    private KKStoreTabHostActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StoreTesting.serve(new File("stubs/store-data"));
    }

    @After
    public void tearDown() {
        server.stop();
        KKStoreTabHostActivity.themeFilter = null;
        AppFlags.useCropper = true;
    }

    private WallpaperTabFragment start() {
        activity = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        // Idling runs the work the host posted during setup, so its fragments are attached before
        // the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WallpaperTabFragment) {
                return (WallpaperTabFragment) fragment;
            }
        }
        throw new AssertionError("no wallpaper tab");
    }

    /**
     * Takes a raw List and casts each item, so a page holding anything other than WallpaperData
     * fails here.
     */
    private static List<String> names(List wallpapers) {
        List<String> names = new ArrayList<>();
        for (Object wallpaper : wallpapers) {
            names.add(((WallpaperData) wallpaper).name);
        }
        return names;
    }

    /** Taps the category cell, as the categories page starts its screen. */
    private WallpaperEachCategoryActivity openCategory(WallpaperTabFragment tab, int position) {
        GridView grid = tab.categoryView.gridView;
        // The cell view is passed with its position as a real tap would pass them, and the started
        // intent is then built into the screen so it gets the same extras.
        grid.performItemClick(grid.getChildAt(position), position, position);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperEachCategoryActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WallpaperEachCategoryActivity.class, started).setup().get();
    }

    private void broadcastOnlineList() {
        app.sendBroadcast(new Intent("com.welrovan.theme_WALLPAPER_ONLINE_ACTION").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void latestPageShowsNewWallpapersInTwoColumnsTagMatchesFirstAndATapOpensTheCropper() throws Exception {
        WallpaperTabFragment tab = start();
        WallpaperLatestView latest = tab.onlineView;
        // Waiting for more than two laid-out children as well as five items makes sure child 2
        // exists before the tap.
        StoreTesting.settle(() -> latest.recyclerView.getAdapter().getItemCount() == 5 && latest.recyclerView.getChildCount() > 2);
        assertEquals(Arrays.asList("Lake", "Forest", "Grid", "Dune", "Dots"), names(latest.items));
        assertEquals(2, ((GridLayoutManager) latest.recyclerView.getLayoutManager()).getSpanCount());

        // Child 2 is the third item, Grid, and with useCropper at its default the tap opens the
        // cropper.
        latest.recyclerView.getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperCropperActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Grid", ((WallpaperData) started.getSerializableExtra("wallpaper_data")).name);

        // five wallpapers are tagged Nature, but two of them are not new: the three new ones are not
        // more than four, so the page keeps its order and holds no wallpaper that is not new
        KKStoreTabHostActivity.themeFilter = "nature";
        latest.update();
        assertEquals(Arrays.asList("Lake", "Forest", "Grid", "Dune", "Dots"), names(latest.items));
    }

    @Test
    public void categoryCellOpensItsWallpapersWhoseTapOpensTheSetScreen() throws Exception {
        WallpaperTabFragment tab = start();
        // Five online items show the list has loaded, so the category screen opens with
        // wallpapers.
        StoreTesting.settle(() -> tab.onlineView.items.size() == 5);
        // Cell 1 is Abstract, holding Grid and Dots in the list's order.
        WallpaperEachCategoryActivity category = openCategory(tab, 1);
        assertEquals("Abstract", category.toolbar.getTitle().toString());
        assertEquals(Arrays.asList("Grid", "Dots"), names(category.wallpapers));

        // The flag is read at tap time and not when the screen opened: turned off after opening,
        // it sends the tap to the set screen instead of the cropper.
        AppFlags.useCropper = false;
        StoreTesting.settle(() -> category.gridView.getChildCount() == 2);
        category.gridView.performItemClick(category.gridView.getChildAt(1), 1, 1);
        Intent started = shadowOf(category).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperSetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Dots", ((WallpaperData) started.getSerializableExtra("wallpaper_data")).name);
    }

    @Test
    public void onlineListBroadcastRefreshesOpenPagesAndWithoutDataTellsOfNoNetworkOrTimesOut() throws Exception {
        WallpaperTabFragment tab = start();
        // the config service has not run yet: no wallpaper list
        WallpaperEachCategoryActivity category = openCategory(tab, 0);
        assertTrue(category.wallpapers.isEmpty());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the broadcast finds no data, and only a toast follows.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        broadcastOnlineList();
        assertEquals("Network is not available, please check", ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        broadcastOnlineList();
        // With the network back a progress dialog shows; after ten seconds of looper time without
        // data it closes with the timeout toast.
        assertTrue(category.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(category.progressDialog.isShowing());
        assertEquals("Time out, please check later", ShadowToast.getTextOfLatestToast());

        // the service fetches the list and announces it: the category screen and the latest page fill
        StoreTesting.settle(() -> category.wallpapers.size() == 5 && tab.onlineView.items.size() == 5);
        // Cell 0 holds Peak and Reef, which the latest page lacks, and leaves out Grid and Dots.
        assertEquals(Arrays.asList("Lake", "Forest", "Dune", "Peak", "Reef"), names(category.wallpapers));
        // getCount is the adapter's count, so all five are in the grid whether or not they are
        // laid out.
        assertEquals(5, category.gridView.getCount());
    }

    @Test
    public void localPageListsPackagesAndSavedWallpapersPicksFromTheGalleryAndDeletes() throws Exception {
        ResolveInfo walls = new ResolveInfo();
        walls.activityInfo = new ActivityInfo();
        walls.activityInfo.packageName = "com.example.walls";
        walls.activityInfo.name = "com.example.walls.Pick";
        walls.activityInfo.nonLocalizedLabel = "Walls";
        walls.activityInfo.applicationInfo = new ApplicationInfo();
        // A picker registered for ACTION_SET_WALLPAPER, which the local page lists under its
        // label.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SET_WALLPAPER), walls);
        File saved = new File(BitmapUtils.basePath, "saved.png");
        saved.getParentFile().mkdirs();
        // An empty file is enough for it to be listed; its cell's tag is its path.
        new FileOutputStream(saved).close();

        WallpaperLocalView local = start().localView;
        GridView grid = local.gridView;
        // Three cells: the gallery first, then the picker package with a ThemeData tag, then the
        // saved file with its path as tag.
        StoreTesting.settle(() -> grid.getChildCount() == 3);
        assertEquals("Walls", ((ThemeData) grid.getChildAt(1).getTag()).name);
        assertEquals(saved.getPath(), grid.getChildAt(2).getTag());

        // the gallery cell picks an image, which goes to the set screen
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The Uri from the gallery result is handed on unchanged as the data of the set screen's
        // intent.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        Intent set = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperSetActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(image, set.getData());

        // a long press offers delete: the saved wallpaper goes
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(2), 2, 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        // Deleting removes both the file and its cell, leaving two.
        assertEquals(2, local.adapter.getCount());
    }

    @Test
    public void wallpaperTipHidesForGoodOnceTapped() {
        View tips = start().container.findViewById(com.welrovan.oreo.R.id.wallpaper_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        tips.performClick();
        assertEquals(View.GONE, tips.getVisibility());
        // the store opened again keeps it hidden
        assertEquals(View.GONE, start().container.findViewById(com.welrovan.oreo.R.id.wallpaper_tips).getVisibility());
    }
}
