/*
 * Robolectric test of AdMobBean's full-screen callbacks. Two dismissals call the close listener
 * once and clear it; the reload is delayed and only runs when two seconds of main-looper time
 * pass. A failed show resets the status of both the main and the second app-open slot to "none".
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.AdStats;
import com.da.config.AdMobBean;
import com.google.android.gms.ads.AdError;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdMobDismissCallbackTest {

    @Test
    public void dismissTellsTheListenerOnceAndReloadsAndAFailedShowResetsTheStatus() {
        Application app = RuntimeEnvironment.getApplication();
        // AdStats needs the app context and a main handler before any callback fires, because the
        // reload goes through them.
        AdStats.appContext = app;
        AdStats.ensureMainHandler(app);
        AdMobBean bean = new AdMobBean();
        bean.adType = "app_open";
        // A one-element array so the lambda can count calls.
        int[] closed = {0};
        bean.setListener(() -> closed[0]++);

        bean.contentCallback.onAdDismissedFullScreenContent();
        // The second dismissal proves the listener was cleared and is not called twice.
        bean.contentCallback.onAdDismissedFullScreenContent();
        assertEquals(1, closed[0]);
        assertNull(bean.listener);
        // Still -1 straight after dismissal, so the reload is delayed rather than immediate.
        assertEquals(-1L, bean.lastRequestTime);
        // Advancing the main looper two seconds runs the delayed reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(bean.lastRequestTime > 0);              // reloaded, and the stand-in has no fill
        // The reload made a request that ended without fill.
        assertEquals("fail", bean.status);

        AdError error = new AdError(0, "internal", "com.google.android.gms.ads", null);
        // Set to "suc" first so the reset to "none" is visible.
        bean.status = "suc";
        bean.contentCallback.onAdFailedToShowFullScreenContent(error);
        assertEquals("none", bean.status);
        // The second app-open slot has its own callback and status, and is checked separately.
        bean.secondAppOpenStatus = "suc";
        bean.secondAppOpenContentCallback.onAdFailedToShowFullScreenContent(error);
        assertEquals("none", bean.secondAppOpenStatus);
    }
}
