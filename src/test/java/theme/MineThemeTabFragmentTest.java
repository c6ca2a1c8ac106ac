/*
 * Drives the store's tab host activity under Robolectric and checks the mine tab fragment's pages:
 * the installed-themes grid, the icon pack grid with its apply and uninstall menu, and the tab
 * strip that switches the pager. Before each test, a local store server starts from files under
 * stubs/store-data and an Ocean theme package goes into the shadow package manager, so the grids
 * hold Default plus Ocean. start builds the activity, idles the main looper and finds the
 * fragment, while names and marked read back what the grids show.
 */
package theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.welrovan.oreo.R;
import com.welrovan.theme.ThemeUtil;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.StoreTesting;
import com.welrovan.theme.store.ThemeApplyActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import model.ThemeData;
import storage.FileUtil;
import storeserver.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class MineThemeTabFragmentTest {
    private static final String OCEAN = "com.welrovan.theme.Ocean";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A folder named Sky under the themes directory. The first test creates it so a downloaded Sky
     * theme appears, and tearDown deletes it so later tests see only Default and Ocean.
     */
    private final File downloaded = new File(FileUtil.themeDir + "Sky");
    private StoreServer server;
    private KKStoreTabHostActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StoreTesting.serve(new File("stubs/store-data"));
        PackageInfo info = new PackageInfo();
        info.packageName = OCEAN;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = OCEAN;
        // This label is the name the themes grid lists, so names() reports Ocean for this package.
        info.applicationInfo.nonLocalizedLabel = "Ocean";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @After
    public void tearDown() {
        server.stop();
        // File.delete removes a folder only when it is empty, which holds for the bare folder
        // mkdirs made, and it just returns false when no test created one.
        downloaded.delete();
    }

    private MineThemeTabFragment start(Intent intent) {
        activity = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        // Runs posted work such as fragment transactions, so the tab's fragment is attached before
        // the search below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineThemeTabFragment) {
                return (MineThemeTabFragment) fragment;
            }
        }
        throw new AssertionError("no mine tab");
    }

    private static List<String> names(List themes) {
        return ((List<ThemeData>) themes).stream().map(theme -> theme.name).collect(Collectors.toList());
    }

    private static boolean marked(GridView grid, int position) {
        // getChildAt counts visible children, so position matches the item index only while the
        // grid shows every item from the first, as these short lists do.
        return grid.getChildAt(position).findViewById(R.id.theme_applied).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsTheInstalledThemesWithTheAppliedOneMarkedAndADownloadOnceAnnounced() throws Exception {
        // Set before start so the first load already marks Ocean, the second cell.
        ThemeUtil.setThemePackageName(app, OCEAN);
        MineThemeTabFragment tab = start(new Intent(app, KKStoreTabHostActivity.class));
        assertEquals(0, tab.viewPager.getCurrentItem());
        MineThemeView view = (MineThemeView) tab.themeContainer;
        // The grid fills asynchronously, and settle waits until both cells exist before they are
        // read.
        StoreTesting.settle(() -> view.gridView.getChildCount() == 2);
        assertEquals(Arrays.asList("Default", "Ocean"), names(view.themes));
        assertFalse(marked(view.gridView, 0));
        assertTrue(marked(view.gridView, 1));

        view.gridView.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeApplyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(OCEAN, ((ThemeData) started.getSerializableExtra("theme_data")).packageName);

        // The folder must exist before the broadcast, because the reload that the broadcast
        // triggers is expected to find Sky and list it between Default and the installed Ocean.
        assertTrue(downloaded.mkdirs());
        app.sendBroadcast(new Intent("com.welrovan.themeaction_installed_theme").setPackage(app.getPackageName()));
        StoreTesting.settle(() -> view.gridView.getChildCount() == 3);
        assertEquals(Arrays.asList("Default", "Sky", "Ocean"), names(view.themes));
        assertEquals("com.welrovan.theme.Sky", ((ThemeData) view.themes.get(1)).packageName);

        // the icon packs page when the start intent asks for it
        tab = start(new Intent(app, KKStoreTabHostActivity.class).putExtra("EXTRA_CURRENT_THEME", 1));
        assertEquals(1, tab.viewPager.getCurrentItem());
        assertTrue(tab.tabIndicator.getChildAt(1).isSelected());
    }

    @Test
    public void iconPackMenuAppliesAThemeAndUninstallsItAfterReapplyingTheDefault() throws Exception {
        // No theme is applied here, so the icon pack grid marks its first cell, Default.
        MineThemeTabFragment tab = start(new Intent(app, KKStoreTabHostActivity.class));
        GridView grid = (GridView) tab.iconPackView.getChildAt(0);
        StoreTesting.settle(() -> grid.getChildCount() == 2);
        assertTrue(marked(grid, 0));

        grid.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertTrue(tab.iconPackView.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(OCEAN, ThemeUtil.getAppliedTheme(app));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The apply broadcast is the last one sent, and its action is built from the app's package
        // name.
        Intent apply = sent.get(sent.size() - 1);
        assertEquals(app.getPackageName() + ".ACTION_APPLY_THEME", apply.getAction());
        assertEquals(OCEAN, apply.getStringExtra("EXTRA_THEME_PKG"));
        assertFalse(marked(grid, 0));
        assertTrue(marked(grid, 1));
        assertFalse(tab.iconPackView.loadingDialog.isShowing());
        // the themes page, reloaded, marks the theme applied now, its label whole in a cell as tall as the others
        MineThemeView themes = (MineThemeView) tab.themeContainer;
        // Sending this broadcast makes the themes page reload and pick up the newly applied theme.
        app.sendBroadcast(new Intent("com.welrovan.themeaction_installed_theme").setPackage(app.getPackageName()));
        StoreTesting.settle(() -> themes.gridView.getChildCount() == 2 && marked(themes.gridView, 1));
        assertFalse(marked(themes.gridView, 0));
        assertEquals(themes.gridView.getChildAt(0).getHeight(), themes.gridView.getChildAt(1).getHeight());

        grid.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + OCEAN, uninstall.getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(app.getPackageName(), ThemeUtil.getAppliedTheme(app));
        assertTrue(marked(grid, 0));
    }

    @Test
    public void tabsSwitchThePager() {
        MineThemeTabFragment tab = start(new Intent(app, KKStoreTabHostActivity.class));
        assertEquals(Arrays.asList(tab.themeContainer, tab.iconPackView, tab.wallpaperView), tab.pages);
        // The order 2, 1, 0 makes every click a change, since the pager starts on page 0.
        for (int page : new int[] {2, 1, 0}) {
            TextView title = (TextView) tab.tabIndicator.getChildAt(page);
            title.performClick();
            assertEquals(page, tab.viewPager.getCurrentItem());
            assertTrue(title.isSelected());
        }
        assertEquals(app.getString(R.string.play_wallpaper_tab_iconpack), ((TextView) tab.tabIndicator.getChildAt(1)).getText().toString());
    }
}
