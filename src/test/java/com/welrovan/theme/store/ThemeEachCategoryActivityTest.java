/*
 * Robolectric tests of the per-category theme screen, run against a local store server that serves
 * the stub store-data folder. The screen is reached either through the theme tab of the store host
 * or by an intent whose "wallpaper_data" extra holds a category name. Its themes come from
 * theme_config.json, which the config service writes and then announces with a theme broadcast. A
 * directory made by install marks a theme as downloaded, and the screen leaves such themes out.
 * tearDown deletes those directories and stops the server, so no test sees another's state.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.android.billingclient.api.AdStats;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.io.File;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowToast;

import model.ThemeData;
import storage.FileUtil;
import storeserver.StoreServer;
import theme.ThemeTabFragment;

@RunWith(RobolectricTestRunner.class)
public class ThemeEachCategoryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StoreServer server;
    /**
     * Only the leaf directories made by install are recorded; they stay empty, so tearDown's
     * File.delete can remove them.
     */
    private final List<File> installed = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StoreTesting.serve(new File("stubs/store-data"));
        // Assigned before each test, ahead of building any activity.
        AdStats.appContext = app;
    }

    @After
    public void tearDown() {
        server.stop();
        for (File dir : installed) {
            dir.delete();
        }
    }

    private void install(String name) {
        // The path is FileUtil.themeDir with the name appended as is; Mint and Sky below show that
        // its presence counts as downloaded.
        File dir = new File(FileUtil.themeDir + name);
        // mkdirs returns false when the directory already exists, so installing one name twice
        // fails here.
        assertTrue(dir.mkdirs());
        installed.add(dir);
    }

    private void fetchConfig() throws Exception {
        app.startService(new Intent(app, ThemeConfigService.class).setAction("com.welrovan.theme.ACTION_GET_THEME_CONFIG"));
        // Waits until the service has written the config file into the app's files directory.
        StoreTesting.settle(() -> new File(app.getFilesDir(), "theme_config.json").exists());
    }

    private ThemeEachCategoryActivity open(Intent intent) {
        ThemeEachCategoryActivity activity = Robolectric.buildActivity(ThemeEachCategoryActivity.class, intent).setup().get();
        // setup runs create through visible, and idling then runs the work the screen posted, so
        // the grid has children before any check.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private ThemeEachCategoryActivity open(String category) {
        return open(new Intent(app, ThemeEachCategoryActivity.class).putExtra("wallpaper_data", category));
    }

    /**
     * Reads the names the grid actually rendered, so only laid-out children count; sorting makes
     * the check independent of adapter order.
     */
    private static List<String> shown(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.theme_name)).getText().toString());
        }
        names.sort(null);
        return names;
    }

    private void broadcast(String action) {
        // setPackage makes the broadcast explicit to this app, and idling delivers it before the
        // caller asserts.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTappedCategoryShowsItsThemesLeavingOutDownloadedOnesAndATapOpensTheTheme() throws Exception {
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ThemeTabFragment tab = (ThemeTabFragment) store.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ThemeTabFragment).findFirst().get();
        // the categories page, once the config service has fetched the config: tap "Latest"
        StoreTesting.settle(() -> tab.categoryView.categories.size() == 3);
        // Position 0 of the category grid is Latest, and the click starts the category screen
        // whose intent is opened below.
        tab.categoryView.gridView.performItemClick(null, 0, 0);
        // Mint is installed after the tap but before the screen is created, so it is already
        // downloaded when the screen loads its list.
        install("Mint");

        ThemeEachCategoryActivity activity = open(shadowOf(store).getNextStartedActivity());
        assertEquals("Latest", activity.toolbar.getTitle().toString());
        // of the Latest themes (category_name[0]) Mint is downloaded
        assertEquals(Arrays.asList("Night", "Sky"), shown(activity.gridView));

        activity.gridView.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDownloadActivity.class.getName(), started.getComponent().getClassName());
        // Child 0 and themes index 0 are the same theme: the started download screen carries that
        // entry's zipUrl in its theme_data extra.
        assertEquals(((ThemeData) activity.themes.get(0)).zipUrl, ((ThemeData) started.getSerializableExtra("theme_data")).zipUrl);
    }

    @Test
    public void themeBroadcastsReloadAndWithoutDataTheUserIsToldOrTheLoadingTimesOut() throws Exception {
        ThemeEachCategoryActivity activity = open("Latest");
        assertNull(activity.themeJson);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no config fetched and no active network, a theme broadcast leads only to a toast
        // and no progress dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        broadcast("com.welrovan.themeaction_uninstalled_theme");
        assertEquals("Network is not available, please check", ShadowToast.getTextOfLatestToast());
        assertNull(activity.progressDialog);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, a progress dialog shows; after ten seconds of looper time with no
        // data it closes, and the timeout toast appears.
        broadcast("com.welrovan.themeaction_installed_theme");
        assertTrue(activity.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("Time out, please check later", ShadowToast.getTextOfLatestToast());

        // the config service announces the fetched config with the installed broadcast
        fetchConfig();
        StoreTesting.settle(() -> activity.themes.size() == 3);
        // Mint's directory from the first test was deleted in its tearDown, so Sky is the only
        // downloaded theme here and the reload shows the other two of three.
        install("Sky");
        broadcast("com.welrovan.themeaction_uninstalled_theme");
        assertEquals(Arrays.asList("Mint", "Night"), shown(activity.gridView));
    }

    @Test
    public void theCategoryMatchesInAnyCaseAndAnUnknownOrMissingOneShowsAnEmptyGrid() throws Exception {
        fetchConfig();
        // Spaces around the extra and mixed letter case still match a category, here the one
        // holding only Carbon.
        assertEquals(Arrays.asList("Carbon"), shown(open(" dARK ").gridView));

        ThemeEachCategoryActivity activity = open("Nothing");
        assertTrue(activity.themes.isEmpty());
        assertEquals(0, activity.gridView.getChildCount());

        activity = open(new Intent(app, ThemeEachCategoryActivity.class));
        assertTrue(activity.themes.isEmpty());
        assertEquals(0, activity.gridView.getChildCount());

        // in either list a theme without previews or with an empty category list is left out, and only it
        String shown = "'category_name': ['Simple'], 'theme_preview': ['{base}previews/Sky_1.png']";
        // Single quotes become double quotes and {base} becomes the server's URL, giving valid
        // JSON with preview links the stub server answers; the file replaces the fetched config
        // before the next screen opens.
        Files.writeString(new File(app.getFilesDir(), "theme_config.json").toPath(), ("{'layer_themes': ["
                + "{'theme_name': 'Bare', 'category_name': ['Simple']}, {'theme_name': 'Layer', " + shown + "}], 'themes': ["
                + "{'theme_name': 'Untagged', 'category_name': [], 'theme_preview': ['{base}previews/Sky_1.png']}, "
                + "{'theme_name': 'Bare2', 'category_name': ['Simple']}, {'theme_name': 'Plain', " + shown + "}]}")
                .replace('\'', '"').replace("{base}", server.baseUrl));
        // Bare and Bare2 have no previews and Untagged has an empty category list, so only Layer
        // from layer_themes and Plain from themes remain.
        assertEquals(Arrays.asList("Layer", "Plain"), shown(open("Simple").gridView));
    }
}
