/*
 * Robolectric tests of the screen that shows one theme and applies it. open builds the screen from
 * a ThemeData extra plus position 2, which later broadcast assertions read back, and idles the
 * main looper so its posted work runs. Themes come three ways: from the store grid served through
 * StoreTesting, as bundled themes, and as theme packages that installThemePackage compiles with
 * aapt and registers with the shadow package manager. Assertions read the binding's views, sample
 * the centre pixel of drawn bitmaps, and check likes, stored settings, broadcasts and wallpapers.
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
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.ThemeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.ThemeData;
import storage.FileUtil;
import storeserver.StoreServer;
import theme.ThemeTabFragment;

@RunWith(RobolectricTestRunner.class)
public class ThemeApplyActivityTest {
    /**
     * Centre-pixel colours the assertions expect; RED and TEAL also show which copied drawable a
     * theme package's preview came from.
     */
    private static final int GREY = 0xff9e9e9e, RED = 0xffe53935, TEAL = 0xff26a69a;
    private final Application app = RuntimeEnvironment.getApplication();

    private ThemeApplyActivity open(ThemeData theme) {
        ThemeApplyActivity activity = Robolectric.buildActivity(ThemeApplyActivity.class,
                new Intent(app, ThemeApplyActivity.class).putExtra("theme_data", theme).putExtra("position", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ThemeData theme(String name, String packageName, boolean internal) {
        ThemeData theme = new ThemeData();
        theme.name = name;
        theme.packageName = packageName;
        // The third argument is stored as downloadable; the tests pass true for bundled and store
        // themes and false for theme packages and the app's own package.
        theme.downloadable = internal;
        return theme;
    }

    /**
     * Samples the middle pixel; a drawable other than a BitmapDrawable makes the cast throw and
     * the test fail.
     */
    private static int centre(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Installs a theme package whose resources aapt builds from this app's PNGs (file name to resource name), and the string theme_preview1 if given. */
    private void installThemePackage(String packageName, String previewString, String... pngs) throws Exception {
        // Builds a minimal package tree in a fresh temporary directory: a manifest naming only the
        // package, a strings file and the drawables.
        File dir = Files.createTempDirectory("theme").toFile();
        new File(dir, "res/drawable").mkdirs();
        new File(dir, "res/values").mkdirs();
        Files.writeString(new File(dir, "AndroidManifest.xml").toPath(), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + packageName + "\"/>");
        Files.writeString(new File(dir, "res/values/strings.xml").toPath(),
                previewString == null ? "<resources/>" : "<resources><string name=\"theme_preview1\">" + previewString + "</string></resources>");
        // pngs is read in pairs: a drawable name under src/main/res/drawable, then the resource
        // name it takes in the package, so "ic_love_selected", "theme_preview" gives the package a
        // theme_preview drawable; an odd count throws on the missing partner.
        for (int i = 0; i < pngs.length; i += 2) {
            Files.copy(new File("src/main/res/drawable/" + pngs[i] + ".png").toPath(), new File(dir, "res/drawable/" + pngs[i + 1] + ".png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        File apk = new File(dir, "theme.apk");
        // Needs aapt on the PATH and the framework resources at this path; a non-zero exit fails
        // the test here rather than at a later lookup.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-S", "res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).directory(dir).inheritIO().start().waitFor());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void opensAStoreThemeABundledThemeAndAThemePackageWithNamePreviewAndBlurredBackground() throws Exception {
        // a downloaded store theme, opened from its cell: the second of its server previews
        StoreServer server = StoreTesting.serve(new File("stubs/store-data"));
        // Built after serve, so its requests go to the served folder.
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ThemeTabFragment tab = null;
        // Keeps the last ThemeTabFragment among the attached fragments; if none is attached, tab
        // stays null and the next line throws.
        for (Fragment fragment : store.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof ThemeTabFragment ? (ThemeTabFragment) fragment : tab;
        }
        GridView grid = tab.latestView.gridView;
        // The served data yields three cells in the latest grid; they load asynchronously, so the
        // test waits for them.
        StoreTesting.settle(() -> grid.getChildCount() == 3);
        ThemeData sky = (ThemeData) tab.latestView.themes.stream().filter(t -> ((ThemeData) t).name.equals("Sky")).findFirst().get();
        // Creating the theme's folder under FileUtil.themeDir before the tap makes the cell open
        // this screen; Mint, tapped without a folder in the download tests, opens
        // ThemeDownloadActivity instead.
        File folder = new File(FileUtil.themeDir + "Sky");
        folder.mkdirs();
        grid.getChildAt(tab.latestView.themes.indexOf(sky)).performClick();
        // The tap only records the intent, so the screen is built from it here.
        ThemeApplyActivity online = Robolectric.buildActivity(ThemeApplyActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        // The preview is fetched from the server, so the test waits until a bitmap is set.
        StoreTesting.settle(() -> online.binding.previewImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(0xff90caf9, centre(online.binding.previewImage));
        assertEquals("Sky", online.binding.themeNameText.getText().toString());
        assertEquals("Sky", online.binding.toolbar.getTitle().toString());
        assertTrue(online.binding.backgroundView.getBackground() instanceof BitmapDrawable);
        // The folder is empty, so delete removes it and no installed Sky is left behind.
        folder.delete();
        server.stop();

        // a bundled theme: its preview drawable is found by its package name
        ThemeApplyActivity bundled = open(theme("Thirteen", "com.welrovan.theme.internal_13", true));
        // Thirteen carries nothing but name and package, so its preview drawable is found from the
        // package name and stretched with FIT_XY.
        assertEquals(TEAL, centre(bundled.binding.previewImage));
        assertEquals(ImageView.ScaleType.FIT_XY, bundled.binding.previewImage.getScaleType());
        assertTrue(bundled.binding.backgroundView.getBackground() instanceof BitmapDrawable);

        // a theme package: the preview its resources hold
        installThemePackage("com.example.theme", null, "ic_love_selected", "theme_preview");
        ThemeApplyActivity external = open(theme("Example", "com.example.theme", false));
        // The package's only drawable is ic_love_selected copied as theme_preview, so RED shows
        // the preview was read from the package's own resources.
        assertEquals(RED, centre(external.binding.previewImage));
        assertEquals(ImageView.ScaleType.FIT_XY, external.binding.previewImage.getScaleType());
        assertTrue(external.binding.backgroundView.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void aThemePackagesPreviewIsTheDrawableItsStringNamesThenTheFirstOfTheNamesInOrderThenItsIcon() throws Exception {
        // Both theme_preview (RED) and themepreview (TEAL) exist and theme_preview1 names
        // themepreview; TEAL shows the named drawable wins over the listed name.
        installThemePackage("com.example.named", "themepreview", "ic_love_selected", "theme_preview", "theme_preview_internal_13_large", "themepreview");
        assertEquals(TEAL, centre(open(theme("Named", "com.example.named", false)).binding.previewImage));
        // With no string, both preview (a copy of ic_love) and theme_preview (RED) exist; RED
        // shows theme_preview comes before preview in the lookup order.
        installThemePackage("com.example.listed", null, "ic_love", "preview", "ic_love_selected", "theme_preview");
        assertEquals(RED, centre(open(theme("Listed", "com.example.listed", false)).binding.previewImage));

        // none: the package's icon over a flat blur of the icon background colour
        installThemePackage("com.example.bare", null);
        ThemeApplyActivity bare = open(theme("Bare", "com.example.bare", false));
        // Only the drawable classes are compared: the icon is checked by kind, not by identity or
        // pixels.
        assertEquals(app.getPackageManager().getPackageInfo("com.example.bare", 0).applicationInfo.loadIcon(app.getPackageManager()).getClass(),
                bare.binding.previewImage.getDrawable().getClass());
        // CENTER_INSIDE keeps the icon unstretched, unlike the FIT_XY used for real previews.
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, bare.binding.previewImage.getScaleType());
        Bitmap background = ((BitmapDrawable) bare.binding.backgroundView.getBackground()).getBitmap();
        // A flat blur is uniform, so the top-left pixel stands for the whole background.
        assertEquals(0xff74cdff, background.getPixel(0, 0));
    }

    @Test
    public void aTapLikesTheThemeAndASecondTakesItBackKeptPerTheme() {
        ThemeData sky = theme("Sky", "com.welrovan.theme.Sky", true);
        // zipUrl and likeCount make this an online theme whose shown count starts from likeCount;
        // its like flag is stored under the name Sky.
        sky.zipUrl = "http://127.0.0.1/themes/Sky.zip";
        sky.likeCount = 120;
        ThemeApplyActivity activity = open(sky);
        assertEquals("120", activity.binding.likeCountText.getText().toString());
        assertEquals(GREY, centre(activity.binding.loveIcon));

        // The first tap raises the count by one and turns the icon RED; the second tap undoes
        // both.
        activity.binding.loveLayout.performClick();
        assertEquals("121", activity.binding.likeCountText.getText().toString());
        assertEquals(RED, centre(activity.binding.loveIcon));
        // A fresh screen for the same theme shows the stored state, so the like survives
        // reopening.
        activity = open(sky);
        assertEquals("121", activity.binding.likeCountText.getText().toString());
        assertEquals(RED, centre(activity.binding.loveIcon));

        activity.binding.loveLayout.performClick();
        assertEquals("120", activity.binding.likeCountText.getText().toString());
        assertEquals(GREY, centre(activity.binding.loveIcon));
        assertFalse(ThemeUtil.getThemeIsLike(app, "Sky"));
        // the package keys a theme that is not online
        assertEquals(0, ThemeUtil.getThemeLikeNum(app, 0, "com.welrovan.theme.Sky"));
    }

    @Test
    public void aStoredLikeCountOutsideBaseToBasePlusOneIsReset() {
        // For a theme that is not online the shown count comes from localLikeCount and the number
        // stored under its package.
        ThemeData local = theme("Local", "com.example.local", false);
        local.localLikeCount = 40;
        ThemeUtil.setThemeLikeNum(app, 41, "com.example.local");
        // A stored value within 40 to 41 is shown as is, so 41 shows 41; 42 and 39 fall outside
        // and show the base 40.
        assertEquals("41", open(local).binding.likeCountText.getText().toString());
        ThemeUtil.setThemeLikeNum(app, 42, "com.example.local");
        assertEquals("40", open(local).binding.likeCountText.getText().toString());
        ThemeUtil.setThemeLikeNum(app, 39, "com.example.local");
        assertEquals("40", open(local).binding.likeCountText.getText().toString());
        // The reset is written back, so the stored number is 40 as well as the shown text.
        assertEquals(40, ThemeUtil.getThemeLikeNum(app, 0, "com.example.local"));
    }

    @Test
    public void applyingAnInternalThemeStoresItTellsTheAppSetsItsWallpaperAndCloses() throws Exception {
        File folder = new File(FileUtil.themeDir + "Sky");
        folder.mkdirs();
        // A small JPEG in the theme's folder gives the apply step a wallpaper to set.
        File wallpaper = new File(folder, "wallpaper.jpg");
        try (FileOutputStream out = new FileOutputStream(wallpaper)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ThemeData sky = theme("Sky", "com.welrovan.theme.Sky", true);

        ThemeApplyActivity unchecked = open(sky);
        // With the box cleared, the apply finishes within one idle and sets no system wallpaper.
        unchecked.binding.wallpaperCheckBox.setChecked(false);
        unchecked.binding.themeDownloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unchecked.isFinishing());
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        ThemeApplyActivity activity = open(sky);
        assertTrue(activity.binding.wallpaperCheckBox.isChecked());
        activity.binding.themeDownloadButton.performClick();
        // The wallpaper is set off the main thread behind a progress dialog, so the test settles
        // until the screen closes and then checks the dialog is gone.
        assertTrue(activity.progressDialog.isShowing());
        StoreTesting.settle(activity::isFinishing);
        assertFalse(activity.progressDialog.isShowing());
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("com.welrovan.theme.Sky", ThemeUtil.getAppliedTheme(app));
        // Only actions prefixed with the app package are kept; the list covers every broadcast
        // since the test began, the unchecked apply's included.
        List<Intent> sent = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> i.getAction().startsWith(app.getPackageName() + ".")).collect(Collectors.toList());
        assertEquals(4, sent.size());
        // The apply broadcast carries the theme's name, its package and the position 2 from open;
        // the accent update after it is addressed to this app's package.
        assertEquals(app.getPackageName() + ".ACTION_APPLY_THEME", sent.get(2).getAction());
        assertEquals("Sky", sent.get(2).getStringExtra("EXTRA_THEME_NAME"));
        assertEquals("com.welrovan.theme.Sky", sent.get(2).getStringExtra("EXTRA_THEME_PKG"));
        assertEquals(2, sent.get(2).getIntExtra("position", -1));
        assertEquals(app.getPackageName() + ".ACTION_UPDATE_ACCENT", sent.get(3).getAction());
        assertEquals(app.getPackageName(), sent.get(3).getPackage());
        wallpaper.delete();
        folder.delete();
    }

    @Test
    public void applyingAThemePackageGoesThroughApplyThemeRunnableAndCloses() {
        ThemeApplyActivity activity = open(theme("Example", "com.example.theme", false));
        activity.binding.themeDownloadButton.performClick();
        // The package apply does not complete on the click itself; the screen closes only once 100
        // ms of looper time have passed.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
        assertEquals("com.example.theme", ThemeUtil.getAppliedTheme(app));
        // The apply broadcast is the first of this test and names the package as EXTRA_THEME_PKG.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(app.getPackageName() + ".ACTION_APPLY_THEME", sent.getAction());
        assertEquals("com.example.theme", sent.getStringExtra("EXTRA_THEME_PKG"));
    }

    @Test
    public void deleteAsksToUninstallAThemeOutsideThisAppAndBuiltInThemesHaveNone() {
        ThemeApplyActivity activity = open(theme("Example", "com.example.theme", false));
        assertEquals(View.VISIBLE, activity.binding.delete.getVisibility());
        // Delete sends the uninstall_theme broadcast with the position, package and name, then
        // closes the screen.
        activity.binding.delete.performClick();
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("uninstall_theme", sent.getAction());
        assertEquals(2, sent.getIntExtra("uninstall_position", -1));
        assertEquals("com.example.theme", sent.getStringExtra("uninstall_pkg"));
        assertEquals("Example", sent.getStringExtra("uninstall_name"));
        assertTrue(activity.isFinishing());

        // Built-in themes show no delete button: this bundled package hides it with GONE, and the
        // app's own package with INVISIBLE, which keeps its space.
        assertEquals(View.GONE, open(theme("O", "com.oro.launcher.o", true)).binding.delete.getVisibility());
        assertEquals(View.INVISIBLE, open(theme("Default", app.getPackageName(), false)).binding.delete.getVisibility());
    }
}
