/*
 * Checks which themes from a served theme config UiActionTask puts into its list, and in what
 * order. setUp starts a StoreServer over a temporary folder, and fetch writes the config there and
 * builds a fresh activity so the config service loads it; the ThemeLatestView is then built on
 * that activity. latest() stores a sort choice in the store preferences and runs the task on the
 * test thread to collect theme names. tearDown stops the server, clears the static channel and
 * removes the installed-theme folder, so neither test sees the other's state.
 */
package app.launcher.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.StoreTesting;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.ThemeData;
import storage.FileUtil;
import storeserver.StoreServer;

/** The theme config parse of UiActionTask's default case, as ThemeLatestView runs it. */
@RunWith(RobolectricTestRunner.class)
public class UiActionTaskTest {
    /**
     * Six themes that each differ in one property: C has no preview, D has no zip_url, and B is in
     * category "Simple" with tag "Win" instead of "Latest". A, E and F differ only in likes (5, 6,
     * 3).
     */
    private static final String CONFIG = "{\"themes\": ["
            + theme("A", 5, "[\"Latest\"]", "[]", true, true)
            + "," + theme("B", 9, "[\"Simple\"]", "[\"Win\"]", true, true)
            + "," + theme("C", 7, "[\"Latest\"]", "[]", false, true)
            + "," + theme("D", 8, "[\"Latest\"]", "[]", true, false)
            + "," + theme("E", 6, "[\"Latest\"]", "[]", true, true)
            + "," + theme("F", 3, "[\"Latest\"]", "[]", true, true) + "]}";

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private StoreServer server;
    private KKStoreTabHostActivity activity;
    private ThemeLatestView view;

    /**
     * Builds one theme object. preview false gives an empty theme_preview array, while zip false
     * drops the zip_url key entirely; for example, C comes out with "theme_preview": [] but still
     * has a zip URL.
     */
    private static String theme(String name, int likes, String categories, String tags, boolean preview, boolean zip) {
        return "{\"theme_name\": \"" + name + "\", \"theme_like\": " + likes + ", \"category_name\": " + categories
                + ", \"tag_category\": " + tags + ", \"theme_preview\": [" + (preview ? "\"{base}" + name + ".png\"" : "") + "]"
                + (zip ? ", \"zip_url\": \"{base}" + name + ".zip\"" : "") + "}";
    }

    @Before
    public void setUp() throws Exception {
        server = StoreTesting.serve(data.getRoot());
        // fetch assigns activity, so it must run before the view is built on it.
        fetch(CONFIG);
        view = new ThemeLatestView(activity, null);
    }

    @After
    public void tearDown() {
        server.stop();
        KKStoreTabHostActivity.channel = null;
        // Theme E is marked installed by a folder of that name that the first test creates;
        // deleting it keeps E listable in later runs.
        new File(FileUtil.themeDir + "E").delete();
    }

    /** Serves config and lets the store fetch it through its config service. */
    private void fetch(String config) throws Exception {
        Files.write(new File(data.getRoot(), "theme_config.json").toPath(), config.getBytes("UTF-8"));
        activity = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        String expected = config.replace("{base}", server.baseUrl);
        // Polls until the config service returns the served text with {base} filled in. Exceptions
        // thrown while the fetch is still pending count as not yet done.
        StoreTesting.settle(() -> {
            try {
                return ThemeConfigService.getConfig().equals(expected);
            } catch (Exception e) {
                return false;
            }
        });
    }

    private List<String> latest(int sort) {
        // commit rather than apply, so the sort value is written before the task reads it.
        activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit().putInt("theme_latest_sort", sort).commit();
        ArrayList<ThemeData> themes = new ArrayList<>();
        // run() is called directly, so the list is filled before the loop reads it.
        new UiActionTask(view, 9, themes, false).run();
        List<String> names = new ArrayList<>();
        for (ThemeData theme : themes) {
            names.add(theme.name);
        }
        return names;
    }

    @Test
    public void themesWithoutPreviewZipOrCategoryOrAlreadyInstalledAreLeftOut() throws Exception {
        // With sort 2, A, E and F keep their config order. C (no preview), D (no zip) and B (not
        // in Latest, and there is no channel) are dropped.
        assertEquals(Arrays.asList("A", "E", "F"), latest(2));
        assertTrue(new File(FileUtil.themeDir + "E").mkdirs());
        assertEquals(Arrays.asList("A", "F"), latest(2));
        // a theme without category_name ends the whole parse: nothing is listed
        fetch(CONFIG.replace("]}", "," + theme("G", 1, "[\"Latest\"]", "[]", true, true).replace("\"category_name\": [\"Latest\"], ", "") + "]}"));
        assertEquals(Arrays.asList(), latest(2));
    }

    @Test
    public void themesTaggedWithPartOfTheChannelJoinAndLeadTheLatestList() {
        KKStoreTabHostActivity.channel = "WinStore";
        // Channel "WinStore" contains B's tag "Win", so B is added. Sort 2 keeps it in config
        // order, second, while sort 0 puts it first.
        assertEquals(Arrays.asList("A", "B", "E", "F"), latest(2));
        assertEquals("B", latest(0).get(0));
    }
}
