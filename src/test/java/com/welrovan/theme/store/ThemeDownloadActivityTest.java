/*
 * Robolectric tests of the screen that offers a store theme for download, and of ThemeAsyncTask,
 * which extracts theme zips and loads icons. Most tests serve the store folder, build
 * KKStoreTabHostActivity, tap a cell and build the screen from the intent that tap records. The
 * screen's DownLoadButton stays in state 0 when no download starts, is in 1 while downloading and
 * in 2 once installed, and a click in state 2 applies the theme. stop shuts the server and removes
 * the Mint folder after each test, so one download does not leave Mint installed for the next.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.theme.task.ThemeAsyncTask;
import com.welrovan.editlib.view.IconSingleListItemView;
import model.ThemeData;
import storage.FileUtil;
import storeserver.StoreServer;
import theme.ThemeTabFragment;

@RunWith(RobolectricTestRunner.class)
public class ThemeDownloadActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StoreServer server;
    private KKStoreTabHostActivity host;

    @After
    public void stop() throws Exception {
        if (server != null) {
            server.stop();
        }
        File folder = new File(FileUtil.themeDir + "Mint");
        if (folder.exists()) {
            // Files.walk lists parents before children; the reverse order deletes contents first,
            // since File.delete fails on a folder that is not empty.
            Files.walk(folder.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    private ThemeTabFragment themeTab() {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ThemeTabFragment) {
                return (ThemeTabFragment) fragment;
            }
        }
        return null;
    }

    /** Taps the store cell of the named theme, once the store's latest themes show, and returns the screen it starts. */
    private Intent tapCell(String name) throws Exception {
        // Idling first lets the host attach its fragments before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ThemeTabFragment tab = themeTab();
        StoreTesting.settle(() -> tab.latestView.gridView.getChildCount() == 3);
        List<?> themes = tab.latestView.themes;
        int index = 0;
        // Throws IndexOutOfBoundsException if no theme has the name.
        while (!((ThemeData) themes.get(index)).name.equals(name)) {
            index++;
        }
        tab.latestView.gridView.getChildAt(index).performClick();
        // Robolectric records the started activity instead of launching it; the intent is returned
        // for the caller to build.
        return shadowOf(host).getNextStartedActivity();
    }

    private ThemeDownloadActivity openFromStore(String name) throws Exception {
        server = StoreTesting.serve(new File("stubs/store-data"));
        host = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        Intent intent = tapCell(name);
        // Mint and Night have no folder under FileUtil.themeDir, so their cells open this screen
        // rather than the apply screen.
        assertEquals(ThemeDownloadActivity.class.getName(), intent.getComponent().getClassName());
        ThemeDownloadActivity activity = Robolectric.buildActivity(ThemeDownloadActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private List<String> broadcasts() {
        return shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
    }

    @Test
    public void showsTheIconAndThePreviewsFittedToTheList() throws Exception {
        ThemeDownloadActivity activity = openFromStore("Mint");
        // The served entry for Mint lists two previews, and the default test display is not
        // treated as a long screen.
        assertEquals(2, activity.previewUrls.length);
        assertFalse(activity.isLongScreen);
        View list = activity.binding.previewList;
        // The icon and previews load asynchronously, so the test waits for the icon and for a
        // bitmap in the first list child.
        StoreTesting.settle(() -> activity.binding.iconView.getDrawable() != null
                && activity.binding.previewList.getChildCount() > 0
                && ((ImageView) activity.binding.previewList.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        assertEquals(0xff66bb6a, centre(((BitmapDrawable) activity.binding.iconView.getDrawable()).getBitmap()));
        ImageView preview = (ImageView) activity.binding.previewList.getChildAt(0);
        assertEquals(0xff66bb6a, centre(((BitmapDrawable) preview.getDrawable()).getBitmap()));
        // a 90 x 160 preview keeps its aspect in the list, less 32 dp of height or 2 x 12 dp of width
        float density = app.getResources().getDisplayMetrics().density;
        // Each 12 dp is truncated before doubling. At density 1 a 600 x 500 list leaves 568 x 476;
        // 568 / 476 is about 1.19, below 160 / 90, so height limits and the width is 568 / 1.78,
        // truncated to 319.
        int height = list.getMeasuredHeight() - (int) (32 * density), width = list.getMeasuredWidth() - 2 * (int) (12 * density);
        // When the free area is taller than 160:90 its width limits the preview; otherwise the
        // width follows from the height.
        int expectedWidth = 1f * height / width > 160 / 90f ? width : (int) (height / (160 / 90f));
        assertEquals(expectedWidth, preview.getLayoutParams().width);
        // The height set for the preview keeps the 160:90 aspect to within 0.02, allowing for
        // integer rounding.
        assertEquals(160 / 90f, 1f * preview.getLayoutParams().height / preview.getLayoutParams().width, 0.02f);
        // a download button without a text colour writes in white; with padding it keeps an exact
        // height and fits its label within an at-most width
        DownLoadButton button = new DownLoadButton(activity, null);
        assertEquals(0xffffffff, button.paint.getColor());
        button.setPadding(8, 8, 8, 8);
        // AT_MOST 1000 leaves the width to the label plus padding, while EXACTLY 48 fixes the
        // height.
        button.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        assertEquals(48, button.getMeasuredHeight());
        assertTrue(button.getMeasuredWidth() < 1000);
    }

    @Test
    public void downloadsShowsProgressExtractsAndTheStoreThenOpensTheInstalledTheme() throws Exception {
        ThemeDownloadActivity activity = openFromStore("Mint");
        DownLoadButton button = activity.binding.downloadButton;
        // A click on a free theme starts the download, putting the button in state 1 at once.
        button.performClick();
        assertEquals(1, button.state);
        File wallpaper = new File(FileUtil.themeDir + "Mint/wallpaper.jpg");
        // State 2 and the installed broadcast come only after the zip has been downloaded and
        // extracted into the Mint folder.
        StoreTesting.settle(() -> button.state == 2 && broadcasts().contains("com.welrovan.themeaction_installed_theme"));
        assertEquals(100, button.progress);
        assertTrue(wallpaper.isFile());
        // the entry in a sub-folder, before the wallpaper in the zip, is extracted in its sub-folder
        assertTrue(new File(FileUtil.themeDir + "Mint/icons/ic_dialer.png").isFile());
        // the store, told of the installed theme, no longer offers it for download
        ThemeTabFragment tab = themeTab();
        // Told of the installed theme, the store grid drops from three cells to two.
        StoreTesting.settle(() -> tab.latestView.gridView.getChildCount() == 2
                && tab.latestView.themes.stream().noneMatch(t -> ((ThemeData) t).name.equals("Mint")));
    }

    @Test
    public void appliesTheDownloadedThemeWithItsWallpaper() throws Exception {
        ThemeData mint = new ThemeData();
        mint.name = "Mint";
        // The theme is built by hand with the app's own package, without the store or its server.
        mint.packageName = app.getPackageName();
        ThemeDownloadActivity activity = Robolectric.buildActivity(ThemeDownloadActivity.class,
                new Intent(app, ThemeDownloadActivity.class).putExtra("theme_data", mint)).setup().get();
        File folder = new File(FileUtil.themeDir + "Mint");
        // The wallpaper has to be in the theme folder before the click, since a click in state 2
        // downloads nothing.
        folder.mkdirs();
        Bitmap green = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        green.eraseColor(0xff2e7d32);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "wallpaper.jpg"))) {
            green.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Forcing state 2 makes the click apply the theme rather than download it.
        activity.binding.downloadButton.state = 2;
        activity.binding.downloadButton.performClick();
        assertTrue(activity.applyingDialog.isShowing());
        // Both broadcasts are sent during the click itself, while the wallpaper is set later
        // behind the applying dialog.
        assertTrue(broadcasts().containsAll(List.of("action_download_and_apply_theme", app.getPackageName() + ".ACTION_APPLY_THEME")));
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        StoreTesting.settle(() -> activity.isFinishing() && shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertFalse(activity.applyingDialog.isShowing());
        // The packed ARGB values are compared as doubles within 0x030303, which allows for the
        // small rounding JPEG brings.
        assertEquals(0xff2e7d32, centre(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM)), 0x030303);
        // The wallpaper goes to both the system and lock screens, and its path is saved as
        // theme_wallpaper_path.
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(folder + "/wallpaper.jpg", PreferenceManager.getDefaultSharedPreferences(app).getString("theme_wallpaper_path", null));
    }

    @Test
    public void aPrimeThemeOpensThePurchaseScreenAndOfflineTheTapReportsNoNetwork() throws Exception {
        ThemeDownloadActivity activity = openFromStore("Night");
        // Night is a prime theme, so a tap opens the purchase screen through the action
        // PrimeActivity and starts no download.
        assertTrue(activity.themeInfo.isPrime);
        activity.binding.downloadButton.performClick();
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals("PrimeActivity", purchase.getAction());
        assertEquals(0, activity.binding.downloadButton.state);

        // A null active network makes the app see itself as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.binding.downloadButton.performClick();
        assertEquals(app.getString(com.welrovan.oreo.R.string.network_error), ShadowToast.getTextOfLatestToast());
        // The purchase intent was already taken above, so null here shows the offline tap opened
        // nothing, not even the purchase screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Writes one entry per name and text pair; an odd count throws on the missing text.
     */
    private static File zip(File file, String... namesAndTexts) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes());
            }
        }
        return file;
    }

    @Test
    public void extractionSkipsEntriesLeavingTheFolderAndStopsAtABadZip() throws Exception {
        // An empty ThemeData is enough, since the activity is only passed as the tasks' activity
        // below.
        ThemeDownloadActivity activity = Robolectric.buildActivity(ThemeDownloadActivity.class,
                new Intent(app, ThemeDownloadActivity.class).putExtra("theme_data", new ThemeData())).setup().get();
        File dir = Files.createTempDirectory("themes").toFile();
        File theme = new File(dir, "Slip");
        // The first entry's name climbs out of the target folder into a sibling Slipped folder.
        File zip = zip(new File(dir, "Slip.zip"), "../Slipped/evil.txt", "evil", "wallpaper.jpg", "12345");
        // The result 5 is the byte count of wallpaper.jpg alone, so the four bytes of the skipped
        // entry are not counted.
        assertEquals(5L, new ThemeAsyncTask(zip.getPath(), theme.getPath(), activity).doInBackground(new Object[0]));
        assertTrue(new File(theme, "wallpaper.jpg").isFile());
        assertFalse(new File(dir, "Slipped").exists());

        File bad = new File(dir, "Bad.zip");
        Files.writeString(bad.toPath(), "not a zip");
        ThemeAsyncTask failed = new ThemeAsyncTask(bad.getPath(), new File(dir, "Bad").getPath(), activity);
        // Feeding the failed result to onPostExecute checks that it sends no installed broadcast.
        failed.onPostExecute(failed.doInBackground(new Object[0]));
        // The target folder exists but is empty; had it not been created, list would return null
        // and the test would throw.
        assertEquals(0, new File(dir, "Bad").list().length);
        // a failed extraction is not announced as an installed theme
        assertFalse(broadcasts().contains("com.welrovan.themeaction_installed_theme"));
        // nor is one whose entry's data is corrupt (its first block of an unknown type)
        File torn = zip(new File(dir, "Torn.zip"), "wallpaper.jpg", "12345");
        byte[] bytes = Files.readAllBytes(torn.toPath());
        // 30 fixed bytes of local header plus the entry name reach the first byte of compressed
        // data, and OR-ing 0x06 sets its deflate block-type bits to the reserved value 3.
        bytes[30 + "wallpaper.jpg".length()] |= 0x06;
        Files.write(torn.toPath(), bytes);
        // Corrupt entry data yields null rather than a byte count.
        assertNull(new ThemeAsyncTask(torn.getPath(), new File(dir, "Torn").getPath(), activity).doInBackground(new Object[0]));
    }

    @Test
    public void theIconTaskShowsTheIconsThatLoadAndDisablesTheViewOfOneThatDoesNot() {
        IconSingleListItemView row = new IconSingleListItemView(app, null);
        ImageView loads = new ImageView(app), fails = new ImageView(app);
        // Each entry is a drawable resource id as text, loaded from the given package into the
        // view at the same index; resource id 0 names no resource, so the second fails.
        ThemeAsyncTask task = new ThemeAsyncTask(row, 0, new ArrayList<>(List.of(String.valueOf(com.welrovan.oreo.R.drawable.ic_love), "0")),
                new ArrayList<>(List.of(new WeakReference<>(loads), new WeakReference<>(fails))), app.getPackageName());
        // Both steps run directly on the test thread, with no executor involved.
        task.onPostExecute(task.doInBackground(new Object[0]));
        assertNotNull(loads.getDrawable());
        assertTrue(loads.isEnabled());
        assertFalse(fails.isEnabled());
    }
}
