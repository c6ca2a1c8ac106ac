/*
 * Tests MineWallpaperView, the wallpapers page of the store's mine tab. Its grid holds a
 * gallery-picker cell, wallpapers saved under BitmapUtils.basePath and shown through their
 * thumbnails, and ten live wallpapers from the stub store. Tests create empty files to mark
 * wallpapers as saved or downloaded, and point KKStoreTabHostActivity.liveWallpaperRoot at a cache
 * directory. They then check which intents the cells start and which paths are written to
 * "live_wallpaper_shared_preferences". tearDown restores the static root and deletes the basePath
 * files the tests may have made, so that the next test sees a known grid.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;

import java.io.File;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import util.BitmapUtils;
import storeserver.StoreServer;
import theme.MineThemeTabFragment;

@RunWith(RobolectricTestRunner.class)
public class MineWallpaperViewTest {
    /**
     * LIVE is the live wallpapers' directory relative to the root. Some settings store paths that
     * start with it, and others store the full path.
     */
    private static final String LIVE = ".ThemePlay/wallpaper/LiveWallpaper/";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The static default is captured before setUp changes it, so that tearDown can restore it.
     */
    private final String defaultRoot = KKStoreTabHostActivity.liveWallpaperRoot;
    private final File root = new File(app.getCacheDir(), "root");
    private StoreServer server;
    private KKStoreTabHostActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StoreTesting.serve(new File("stubs/store-data"));
        // The root is static, so every activity built in this test uses the cache directory until
        // tearDown puts the default back.
        KKStoreTabHostActivity.liveWallpaperRoot = root.getPath();
    }

    @After
    public void tearDown() {
        server.stop();
        KKStoreTabHostActivity.liveWallpaperRoot = defaultRoot;
        // Only files are deleted, not the thumb directory. Deletion happens whether or not the
        // test created each file.
        for (String name : new String[] {"Dune.jpeg", "Peak.png", "thumb/Dune.png", "thumb/xperiaz02Wave.png", "thumb/type_video_wallpaperrain.mp4.png"}) {
            new File(BitmapUtils.basePath, name).delete();
        }
    }

    /**
     * Parent directories are created first. createNewFile returns false for an existing file, so a
     * file left over from an earlier test fails the assertion.
     */
    private static File file(String path) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        return file;
    }

    /** The store with the mine tab's wallpapers page shown, once the live wallpapers are in. */
    private MineWallpaperView start() throws Exception {
        activity = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        activity.viewPager.setCurrentItem(2);
        MineThemeTabFragment tab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineThemeTabFragment) {
                tab = (MineThemeTabFragment) fragment;
            }
        }
        tab.selectPage(2);
        MineWallpaperView view = tab.wallpaperView;
        StoreTesting.settle(() -> view.onlineWallpapers.size() == 10 && view.gridView.getChildCount() > 2);
        return view;
    }

    /**
     * The cell's view, position and adapter id are passed just as a real tap through the grid's
     * item-click listener would pass them.
     */
    private void click(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
    }

    @Test
    public void gridListsPickerSavedAndLiveWallpapersPicksAnImageAndOpensASavedOneInTheCropper() throws Exception {
        File image = file(BitmapUtils.basePath + "Dune.jpeg");
        file(BitmapUtils.basePath + "thumb/Dune.png");
        MineWallpaperView view = start();
        GridView grid = view.gridView;
        // One picker cell, two saved cells and ten live cells make 13.
        assertEquals(1 + 2 + 10, grid.getCount());
        assertEquals(app.getString(R.string.wallpaper_pick_gallery), ((TextView) grid.getChildAt(0).findViewById(R.id.theme_name)).getText());
        assertEquals("Dune.png", ((TextView) grid.getChildAt(2).findViewById(R.id.theme_name)).getText());
        assertEquals("type_water_ripple_wallpaper", ((TextView) grid.getChildAt(3).findViewById(R.id.theme_name)).getText());

        // the picker: a picked image goes to the cropper
        click(grid, 0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picker answers RESULT_OK with a content URI, and the cropper must be started on that
        // URI with a plain start rather than for result.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperCropperActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked, crop.getData());

        // a saved thumbnail opens the cropper on its full image
        click(grid, 2);
        // The cropper opens for result on the full image file, not on the thumbnail that was
        // clicked.
        crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperCropperActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(image), crop.getData());

        // a wallpaper saved later is listed once announced; the refresh happens once
        file(BitmapUtils.basePath + "Peak.png");
        app.sendBroadcast(new Intent("action_theme_install_update").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // The count grows from 13 to 14 with Peak.png saved.
        assertEquals(1 + 3 + 10, grid.getCount());
        // After the refresh, the receiver field is null, which is how the test checks that the
        // refresh happened only once.
        assertNull(view.receiver);
    }

    @Test
    public void liveItemsKeepTheirFilesForTheirServicesAndOpenTheChooserOnceTheFilesExist() throws Exception {
        file(BitmapUtils.basePath + "thumb/xperiaz02Wave.png");
        GridView grid = start().gridView;
        // nothing downloaded: the items that need files do nothing
        for (int position : new int[] {1, 2, 5, 6, 7, 8, 9, 10, 11}) {
            click(grid, position);
        }
        // Only the next started activity is looked at, and it must be null after all nine clicks.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The absolute directory under the redirected root where the live wallpaper files are
        // created.
        String base = root + "/" + LIVE;
        for (String name : new String[] {"Ripple/background.png", "Ripple/mask.png", "rain.mp4", "Bezier/background.jpg",
                "Hypnotic/background.jpg", "Particle/background.jpg", "XperiaZ01/background.jpg", "XperiaZ02/background.jpg",
                "XperiaZ03/background.jpg", "Space.zip", "Wave/background.jpg"}) {
            file(base + name);
        }
        // position: service, then the setting it reads and its value
        String[][] expected = {
            {"1", "wavez.XperiaZ02WallpaperServices", "xpzria02_wallpaper_background_path", LIVE + "Wave/background.jpg"},
            {"2", "wave.WaveLiveWallpaperService", "ripple_wallpaper_mask_path", LIVE + "Ripple/mask.png"},
            {"3", "videowallpaper.VideoWallpaperService", "video_wallpaper_path", base + "rain.mp4"},
            {"4", "gradient.GradientWallpaperService", null, null},
            {"5", "bezierclock.BezierWallpaperService", "bezier_wallpaper_path", base + "Bezier/background.jpg"},
            {"6", "hypnoclock.Clock2WallpaperService", "hypnotic_wallpaper_path", base + "Hypnotic/background.jpg"},
            {"7", "particle.ParticleWallpaperServices", "particle_wallpaper_path", LIVE + "Particle/background.jpg"},
            {"8", "wavez.XperiaZ01WallpaperServices", "xpzria01_wallpaper_background_path", LIVE + "XperiaZ01/background.jpg"},
            {"9", "wavez.XperiaZ02WallpaperServices", "xpzria02_wallpaper_background_path", LIVE + "XperiaZ02/background.jpg"},
            {"10", "wavez.XperiaZ03WallpaperServices", "xpzria03_wallpaper_background_path", LIVE + "XperiaZ03/background.jpg"},
            {"11", "space.SpaceWallpaperServices", "space_wallpaper_path", base + "Space"},
        };
        // These are the preferences the services read. The table's values must match them exactly,
        // whether the path is relative or absolute.
        SharedPreferences live = app.getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS);
        for (String[] item : expected) {
            click(grid, Integer.parseInt(item[0]));
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
            ComponentName service = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
            assertEquals("com.welrovan.theme.store.livewallpaper." + item[1], service.getClassName());
            // The gradient row has no setting, so only its chooser is checked.
            if (item[2] != null) {
                assertEquals(item[3], live.getString(item[2], null));
            }
        }
        // Besides the path, the Bezier item also stores its name.
        assertEquals("Bezier", live.getString("bezier_wallpaper_name", null));

        // with the video wallpaper running, the video opens in the preview
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(activity, VideoWallpaperService.class);
        // With VideoWallpaperService listed as running, the video item opens the preview instead
        // of the chooser.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        click(grid, 3);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(base + "rain.mp4", preview.getStringExtra("path"));
    }

    private static void assertChooserOnTheVideoWallpaper(Intent chooser) {
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName service = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallpaperService.class.getName(), service.getClassName());
    }

    @Test
    public void theStoresVideoDownloadsInItsPreviewPlaysAndIsSetThenItsSavedItemSetsItDirectly() throws Exception {
        GridView grid = start().gridView;
        click(grid, 2);
        // The preview is built from the intent that the grid's video cell started.
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertFalse(preview.videoView.isPlaying());
        // the first tap downloads the video from the store, which then plays
        preview.downloadButton.performClick();
        // The path where the download must put the video, under the redirected root.
        String video = root + "/" + LIVE + "rain.mp4";
        StoreTesting.settle(() -> preview.videoView.isPlaying());
        assertTrue(new File(video).isFile());
        // a tap while it plays keeps it for the service, opens the chooser on it and closes
        preview.downloadButton.performClick();
        SharedPreferences live = app.getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_MULTI_PROCESS);
        assertEquals(video, live.getString("video_wallpaper_path", null));
        assertEquals("rain.mp4", live.getString("video_wallpaper_name", null));
        assertChooserOnTheVideoWallpaper(shadowOf(preview).getNextStartedActivity());
        assertEquals(app.getString(R.string.first_set), ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());

        // a video the store does not have leaves no file and the button usable; the close control closes
        String none = root + "/" + LIVE + "none.mp4";
        VideoPreviewActivity missing = Robolectric.buildActivity(VideoPreviewActivity.class,
                new Intent(app, VideoPreviewActivity.class).putExtra("video_name", "none.mp4").putExtra("path", none)).setup().get();
        missing.downloadButton.performClick();
        // The button is not clickable while the download runs. It becomes clickable again once the
        // request fails, leaving no file behind.
        assertFalse(missing.downloadButton.isClickable());
        StoreTesting.settle(() -> missing.downloadButton.isClickable());
        assertFalse(new File(none).exists());
        assertFalse(missing.videoView.isPlaying());
        missing.findViewById(R.id.video_close).performClick();
        assertTrue(missing.isFinishing());

        // saved (its thumbnail among the saved wallpapers), the video is set at a tap
        file(BitmapUtils.basePath + "thumb/type_video_wallpaperrain.mp4.png");
        // The preferences are cleared so that the path checked below can only come from this tap.
        live.edit().clear().commit();
        // start() builds a new activity, and with no other saved wallpaper the video's cell is
        // position 1.
        click(start().gridView, 1);
        assertChooserOnTheVideoWallpaper(shadowOf(activity).getNextStartedActivity());
        assertEquals(video, live.getString("video_wallpaper_path", null));
    }
}
