/*
 * Robolectric tests of the wallpaper cropper and set screens. Each screen takes its image either
 * from a Uri or as a download from the local stub server named in a WallpaperData extra. Native
 * graphics mode gives real bitmaps, so the PNGs written by png decode at their sizes and the
 * wallpaper set through WallpaperManager can be measured. Glide's singleton is torn down before
 * each test so every test starts a fresh one. Download progress flows from ProgressResponseBody
 * through ImageGlobals.progressListener to the holder registered for the URL, which drives the set
 * screen's bar.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.welrovan.cropper.cropwindow.CropOverlayView;
import com.welrovan.oreo.R;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.ResponseBody;
import okio.BufferedSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.image.ImageGlobals;
import app.image.ProgressResponseBody;
import app.theme.ui.ActivityHolder;
import model.WallpaperData;
import screen.ScreenInfo;
import storeserver.StoreServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperSetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        Glide.tearDown();
        server = StoreTesting.serve(new File("stubs/store-data"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as a PNG in the cache directory and
     * returns its file Uri; its width and height decide the cropper's starting type.
     */
    private Uri png(String name, int width, int height) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Every online wallpaper is named Lake; only the image file under the server's wallpapers path
     * differs, and a missing one answers 404.
     */
    private Intent online(Class<?> screen, String image) {
        WallpaperData data = new WallpaperData();
        data.name = "Lake";
        data.imageUrl = server.baseUrl + "wallpapers/" + image;
        return new Intent(app, screen).putExtra("wallpaper_data", data);
    }

    private static void assertRatio(float expected, RectF window) {
        assertEquals(expected, window.width() / window.height(), 0.02f);
    }

    private static void drag(View view, float dx) {
        // A press and then a move by dx at the same time stamp, with no lift; the overlay shifts
        // its window on the move alone.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100 + dx, 100, 0));
    }

    @Test
    public void cropperFromAUriCropsInTheScreenRatioOfItsTypeSetsTheCropAndResets() throws Exception {
        WallpaperCropperActivity cropper = Robolectric.buildActivity(WallpaperCropperActivity.class,
                new Intent(app, WallpaperCropperActivity.class).setData(png("wide.png", 600, 200))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CropOverlayView overlay = cropper.cropImageView.cropOverlayView;
        float screen = (float) ScreenInfo.screenWidth / ScreenInfo.screenHeight;
        assertTrue(cropper.scrollRadio.isChecked());
        assertRatio(2 * screen, overlay.cropWindow);

        // The three types give windows of 1, 1.1 and 2 times the screen ratio: static, static
        // scroll and scroll.
        cropper.findViewById(R.id.static_type).performClick();
        assertRatio(screen, overlay.cropWindow);
        cropper.staticScrollRadio.performClick();
        assertRatio(1.1f * screen, overlay.cropWindow);

        // a drag moves the window, refresh puts it back
        RectF start = new RectF(overlay.cropWindow);
        drag(overlay, -40);
        assertEquals(start.left - 40, overlay.cropWindow.left, 0.5f);
        cropper.findViewById(R.id.fresh).performClick();
        assertEquals(start, overlay.cropWindow);

        cropper.findViewById(R.id.wallpaperset).performClick();
        // Setting the crop writes the system wallpaper at full screen height with the window's
        // ratio, here 1.1 times the screen's, and then the cropper finishes.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(ScreenInfo.screenHeight, wallpaper.getHeight());
        assertEquals(1.1f * screen, (float) wallpaper.getWidth() / wallpaper.getHeight(), 0.02f);
        assertTrue(cropper.isFinishing());

        // a narrow image starts on static scroll
        WallpaperCropperActivity narrow = Robolectric.buildActivity(WallpaperCropperActivity.class,
                new Intent(app, WallpaperCropperActivity.class).setData(png("narrow.png", 100, 300))).setup().get();
        assertTrue(narrow.staticScrollRadio.isChecked());
        assertRatio(1.1f * screen, narrow.cropImageView.cropOverlayView.cropWindow);

        // The Uri points to a file that was never written, so the cropper finishes at once with
        // the load-error toast.
        WallpaperCropperActivity missing = Robolectric.buildActivity(WallpaperCropperActivity.class,
                new Intent(app, WallpaperCropperActivity.class).setData(Uri.fromFile(new File(app.getCacheDir(), "none.png")))).setup().get();
        assertTrue(missing.isFinishing());
        assertEquals(app.getString(R.string.error_can_t_load_photo), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cropperDownloadsAnOnlineWallpaperUnderItsProgressBarStartsItsCropTypeAndSaysWhenTheLinkFails() throws Exception {
        // After create alone the progress bar is already showing; the rest of the lifecycle runs
        // only once that is checked.
        ActivityController<WallpaperCropperActivity> controller = Robolectric.buildActivity(WallpaperCropperActivity.class,
                online(WallpaperCropperActivity.class, "Lake.png")).create();
        WallpaperCropperActivity cropper = controller.get();
        View progress = cropper.findViewById(R.id.progressBar1);
        assertEquals(View.VISIBLE, progress.getVisibility());
        controller.start().resume().visible();
        // Waits for the downloaded bitmap; the bar is gone once it is there.
        StoreTesting.settle(() -> cropper.bitmap != null);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(90, cropper.cropImageView.bitmap.getWidth());
        assertTrue(cropper.cropImageView.cropOverlayView.initialized);
        // the narrow image starts on static scroll, the wide one (Peak, 120 x 80) on scroll
        float screen = (float) ScreenInfo.screenWidth / ScreenInfo.screenHeight;
        assertTrue(cropper.staticScrollRadio.isChecked());
        assertRatio(1.1f * screen, cropper.cropImageView.cropOverlayView.cropWindow);
        WallpaperCropperActivity wide = Robolectric.buildActivity(WallpaperCropperActivity.class,
                online(WallpaperCropperActivity.class, "Peak.png")).setup().get();
        StoreTesting.settle(() -> wide.bitmap != null);
        assertTrue(wide.scrollRadio.isChecked());
        assertRatio(2 * screen, wide.cropImageView.cropOverlayView.cropWindow);

        // a link that answers 404: the progress bar goes and the cropper says it
        WallpaperCropperActivity broken = Robolectric.buildActivity(WallpaperCropperActivity.class,
                online(WallpaperCropperActivity.class, "none.png")).setup().get();
        // On a 404 the bar is hidden just as on success, so only the toast tells the outcome
        // apart.
        StoreTesting.settle(() -> broken.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.error_can_t_load_photo), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setScreenShowsTheDownloadToItsEndAndSetsHomeLockOrBoth() throws Exception {
        ActivityController<WallpaperSetActivity> controller = Robolectric.buildActivity(WallpaperSetActivity.class,
                online(WallpaperSetActivity.class, "Lake.png")).create();
        WallpaperSetActivity set = controller.get();
        assertEquals(View.VISIBLE, set.progressBar.getVisibility());
        controller.start().resume().visible();
        // The bar reaching 100 and the image landing in the view are separate events, so both are
        // awaited.
        StoreTesting.settle(() -> set.progressBar.getProgress() == 100 && set.wallpaperView.getDrawable() != null);
        assertEquals(View.GONE, set.progressBar.getVisibility());
        // Once the download ends, the screen's entry in ImageGlobals.listenersByUrl under its
        // image URL has been removed.
        assertNull(ImageGlobals.listenersByUrl.get(set.wallpaperInfo.imageUrl));

        WallpaperManager manager = WallpaperManager.getInstance(app);
        set.findViewById(R.id.wallpaperset).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 2 sets both home and lock: a lock bitmap appears, and the home one is twice the
        // screen width and one screen high.
        shadowOf(dialog).clickOnItem(2);
        StoreTesting.settle(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        StoreTesting.settle(() -> set.findViewById(R.id.watting).getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.wallpaper_set_done), ShadowToast.getTextOfLatestToast());
        Bitmap home = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(2 * ScreenInfo.screenWidth, home.getWidth());
        assertEquals(ScreenInfo.screenHeight, home.getHeight());
        // The downloaded image is also written to wallpaperInfo.path, and that write is awaited on
        // its own.
        StoreTesting.settle(() -> new File(set.wallpaperInfo.path).exists());

        // from a Uri: the lock screen only
        Bitmap lock = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK);
        WallpaperSetActivity fromFile = Robolectric.buildActivity(WallpaperSetActivity.class,
                new Intent(app, WallpaperSetActivity.class).setData(png("file.png", 300, 500))).setup().get();
        StoreTesting.settle(() -> fromFile.wallpaperView.getDrawable() != null);
        // From a Uri nothing is downloaded, so the bar is already gone once the image shows.
        assertEquals(View.GONE, fromFile.progressBar.getVisibility());
        fromFile.findViewById(R.id.wallpaperset).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Item 1 sets only the lock screen: a new lock bitmap object appears, and since Bitmap
        // keeps Object's equals, the next check proves the home bitmap is the very same object as
        // before.
        StoreTesting.settle(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != lock);
        assertEquals(home, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // an image that did not come cannot be set: message 1001
        WallpaperSetActivity broken = Robolectric.buildActivity(WallpaperSetActivity.class,
                online(WallpaperSetActivity.class, "none.png")).setup().get();
        broken.findViewById(R.id.wallpaperset).performClick();
        // Item 0 on a screen whose download got a 404 ends with the failed toast, which is waited
        // for rather than read at once.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        StoreTesting.settle(() -> app.getString(R.string.wallpaper_set_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadProgressIsTheShareOfTheBodyReadAndEndsAt100() throws Exception {
        // A set screen with no extra serves only as the progress holder; the URL just keys the
        // listener map and is never requested, because the 20480-byte body is handed over
        // directly.
        WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class).setup().get();
        String url = server.baseUrl + "big";
        ImageGlobals.listenersByUrl.put(url, new ActivityHolder(set));
        BufferedSource source = new ProgressResponseBody(url, ImageGlobals.progressListener,
                ResponseBody.create(new byte[20480], null)).source();
        set.progressBar.setVisibility(View.VISIBLE);

        // require pulls the first 8192 bytes through the progress body, and 8192 of 20480 is 40
        // per cent, which shows once the main looper is idled.
        source.require(8192);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, set.progressBar.getProgress());
        assertEquals(View.VISIBLE, set.progressBar.getVisibility());

        // Reading the rest reaches 20480 of 20480, so the bar shows 100 and hides, and the URL's
        // listener is removed.
        source.readByteArray();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, set.progressBar.getProgress());
        assertEquals(View.GONE, set.progressBar.getVisibility());
        assertNull(ImageGlobals.listenersByUrl.get(url));
    }
}
