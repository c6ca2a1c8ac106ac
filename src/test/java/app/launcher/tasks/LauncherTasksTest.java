/*
 * Robolectric tests with native graphics for small launcher tasks. OpenIdCache removes one
 * preference key on its own handler, and PairActionRunnable kind 0 starts an intent from the
 * application context. The guide animation listeners set scale, translation and background
 * colours. TargetActionRunnable kind 5 hides a view and kind 14 blurs the wallpaper into a
 * WallpaperLoader, whose result is also saved to its file.
 */
package app.launcher.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.helper.widget.TargetActionRunnable;

import com.liblauncher.launcherguide.BringToFrontActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.welrovan.theme.store.StoreTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

import openid.client.OpenIdCache;
import wallpaper.WallpaperLoader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTasksTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aKeyIsRemovedAsynchronouslyAndAnActivityStartedFromTheAppContext() {
        SharedPreferences prefs = app.getSharedPreferences("guide", 0);
        prefs.edit().putString("shown", "yes").putString("kept", "yes").commit();
        OpenIdCache cache = new OpenIdCache(app);
        cache.removeAsync("guide", "shown");
        // removeAsync posts to the cache's own handler, so that handler's looper has to run before
        // the key is gone.
        shadowOf(((Handler) cache.handler).getLooper()).idle();
        assertFalse(prefs.contains("shown"));
        // Only the named key is removed from the file.
        assertTrue(prefs.contains("kept"));

        // NEW_TASK is needed to start an activity from a non-activity context.
        Intent intent = new Intent(app, BringToFrontActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new PairActionRunnable(0, Robolectric.buildActivity(BringToFrontActivity.class).get(), intent).run();
        // The start is recorded on the application, not the activity passed in.
        assertEquals(intent, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theGuideAnimationsScaleMoveAndSwapBackgrounds() {
        // The views are assigned directly because the listeners act on these fields.
        GuideSetDefaultView guide = new GuideSetDefaultView(app, null);
        guide.pointerView = new View(app);
        guide.animatedView = new View(app);
        guide.desktopView = new View(app);
        guide.scrollView = new View(app);

        // Kind 0 scales the pointer to the animator's value, ending at 0.8.
        play(ValueAnimator.ofFloat(1f, 0.8f), new ViewScaleUpdateListener(0, guide));
        assertEquals(0.8f, guide.pointerView.getScaleX(), 0f);
        assertEquals(0.8f, guide.pointerView.getScaleY(), 0f);
        // the first frame (2) and the last (3) each add to the pointer's offset
        play(ValueAnimator.ofFloat(2f, 3f), new AnimatorValueListener(guide, 1));
        assertEquals(5f, guide.pointerView.getTranslationX(), 0f);
        assertEquals(5f, guide.pointerView.getTranslationY(), 0f);
        // Moves the animated view to the final value, 40.
        play(ValueAnimator.ofFloat(0f, 40f), new GuideTranslateListener(guide));
        assertEquals(40f, guide.animatedView.getTranslationX(), 0f);

        // The same animator is played twice. Listeners added later run after the earlier ones, so
        // the second play ends with kind 0 overwriting the desktop colour set by the default
        // listener.
        ValueAnimator background = ValueAnimator.ofFloat(0f, 1f);
        background.addListener(new DefaultBackgroundEndListener(guide));
        play(background, null);
        assertEquals(0xFF3F51B5, color(guide.desktopView));
        background.addListener(new ViewBackgroundEndListener(guide, 0));
        background.addListener(new ViewBackgroundEndListener(guide, 1));
        play(background, null);
        assertEquals(0xFF009688, color(guide.desktopView));
        assertEquals(0xFFFF9800, color(guide.scrollView));
    }

    /** Android's getDrawable answers the wallpaper set; Robolectric's shadow leaves it null. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getDrawable() {
            // Returns the system wallpaper stored by setBitmap.
            return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), getBitmap(WallpaperManager.FLAG_SYSTEM));
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void aViewIsHiddenAndTheWallpaperBlurred() throws Exception {
        View view = new View(app);
        // Kind 5 only hides the view without removing it, hence INVISIBLE.
        new TargetActionRunnable(view, 5).run();
        assertEquals(View.INVISIBLE, view.getVisibility());

        // black on the left, white on the right, smaller than the display
        Bitmap wallpaper = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(Color.BLACK);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        // Fills x from 20 to 40, the right half.
        new Canvas(wallpaper).drawRect(20, 0, 40, 40, white);
        // Goes through the shadow, so the loader later reads this bitmap back.
        WallpaperManager.getInstance(app).setBitmap(wallpaper);
        WallpaperLoader loader = new WallpaperLoader(app);
        int[] updates = {0};
        // Counts how often the loader reports a new bitmap.
        loader.updateRunnable = () -> updates[0]++;
        // Kind 14 does the blur and posts results to the main looper, which idle() runs.
        new TargetActionRunnable(loader, 14).run();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap blurred = loader.wallpaperBitmap;
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        // The result is enlarged to the display size, not kept at 40x40.
        assertEquals(width, blurred.getWidth());
        assertEquals(height, blurred.getHeight());
        // Far from the seam the colours stay pure black and white.
        assertEquals(Color.BLACK, blurred.getPixel(0, height / 2));
        assertEquals(Color.WHITE, blurred.getPixel(width - 1, height / 2));
        int edge = Color.red(blurred.getPixel(width / 2, height / 2));
        // The centre pixel is a mix, not pure black or white, which shows the edge was softened.
        assertTrue(edge > 40 && edge < 215);
        assertEquals(2, updates[0]);
        // saved off the main thread
        StoreTesting.settle(() -> WallpaperLoader.loadStoredWallpaper(app) != null && WallpaperLoader.loadStoredWallpaper(app).sameAs(blurred));
    }

    private static void play(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        // Background plays pass null and rely on end listeners only.
        if (listener != null) {
            animator.addUpdateListener(listener);
        }
        // end() right after start() jumps to the final value and fires the end listeners
        // synchronously, so no looper time is needed.
        animator.start();
        animator.end();
    }

    private static int color(View view) {
        // Samples the top-left pixel; the background must be a BitmapDrawable for this cast.
        return ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(0, 0);
    }
}
