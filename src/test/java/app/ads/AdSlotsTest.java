/*
 * Robolectric test that starts the ad slots the way the app does: through the androidx.startup
 * provider and then AdSlots.start. It checks that AdMob is registered first and that no app-open
 * request happens before an activity is in the foreground. Once an activity resumes, both the
 * app-open slot and the interstitial source request, end in no fill and show nothing.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.InitializationProvider;

import com.android.billingclient.api.AdStats;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adsupport.AdSourceRegistry;

@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {

    @Test
    public void appOpenSlotRequestsOnForegroundAndEndsInNoFillWithNothingShown() {
        Application app = RuntimeEnvironment.getApplication();
        // Static registry and install state carry over between tests, so they are reset first.
        AdSourceRegistry.sources.clear();
        FacebookAd.facebookInstalled = -1;
        // the manifest's androidx.startup provider, which a device creates at process start
        Robolectric.setupContentProvider(InitializationProvider.class, "com.welrovan.oreo.androidx-startup");
        // Start posts its work to the main looper, which idle() then runs.
        AdSlots.start(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("admob", ((BaseAd) AdSourceRegistry.sources.get(0)).source);
        // -1 means no app-open request yet: nothing is in the foreground until an activity
        // resumes.
        assertEquals(-1L, AdSlots.appOpen.lastRequestTime);

        // setup() drives the activity to resumed, which is what counts as coming to the
        // foreground.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // foreground: no app-open ad ready, so the slot reloads 2 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(AdSlots.appOpen.lastRequestTime > 0);
        assertEquals("fail", AdSlots.appOpen.status);
        assertNull(AdSlots.appOpen.appOpenAd);
        // the AdMob interstitial slot was requested too and ended in no fill (no Facebook app here)
        assertEquals("fail", ((BaseAd) AdSourceRegistry.sources.get(0)).status);
        // At least two no-fill results, one from each slot; >= because the counter is daily and
        // other requests may add to it.
        assertTrue(AdStats.getCounter(app, "daily_req_ad_no_filled") >= 2);
        // Nothing was launched and the activity keeps running, so no ad was shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
