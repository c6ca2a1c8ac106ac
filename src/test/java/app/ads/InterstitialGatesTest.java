/*
 * Robolectric tests that close one load gate at a time for AdMobBean and FacebookAd, check that
 * nothing was requested, then open that gate before testing the next. The final load goes to
 * "loading" and, once the main looper runs, to "fail" with one no-fill count. show with no ad
 * launches nothing. Static AdStats, prime and install state is shared, so each test sets it
 * itself.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AdStats;
import com.da.config.AdMobBean;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import interval.AdIntervalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** load's gates, in their order, then a request that ends in no fill; show with no ad shows nothing. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialGatesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before each test so the ad code has a context and a main handler.
        AdStats.appContext = app;
        AdStats.ensureMainHandler(app);
        // Not prime, so only the gate under test can block.
        KKStoreTabHostActivity.isPrimeUser = false;
    }

    /** Runs load with every gate after the one under test open; nothing may be requested. */
    private static void assertBlocked(BaseAd ad, Context context) {
        // "none" together with -1 proves load returned before making any request.
        ad.load(context);
        assertEquals("none", ad.status);
        assertEquals(-1L, ad.lastRequestTime);
    }

    private void assertRequestEndsInNoFill(BaseAd ad) {
        ad.load(app);
        // "loading" is set at once; the result only arrives when the main looper runs.
        assertEquals("loading", ad.status);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fail", ad.status);
        // Exactly one, because each test makes one real request on a fresh application.
        assertEquals(1, AdStats.getCounter(app, "daily_req_ad_no_filled"));
        assertFalse(ad.isReady());
        assertNull(ad.getAd());
    }

    @Test
    public void adMob() {
        AdMobBean ad = new AdMobBean();
        // With a parent set, the child does not load; the parent is not loaded either, since its
        // status stays "none".
        ad.parent = new AdMobBean();
        assertBlocked(ad, app);                              // a parent loads instead
        assertEquals("none", ad.parent.status);
        ad.parent = null;
        // Saved so the caps can be restored; -1 for all three makes every cap count as reached.
        int[] caps = {AdStats.maxRequests, AdStats.maxShows, AdStats.maxClicks};
        AdStats.maxRequests = AdStats.maxShows = AdStats.maxClicks = -1;
        assertBlocked(ad, app);                              // all daily caps reached
        // Restoring one cap is enough to get past the cap gate, so the prime gate is the one that
        // blocks next.
        AdStats.maxClicks = caps[2];
        KKStoreTabHostActivity.isPrimeUser = true;
        assertBlocked(ad, app);                              // one cap left, but prime: no ads
        AdStats.maxRequests = caps[0];
        AdStats.maxShows = caps[1];
        KKStoreTabHostActivity.isPrimeUser = false;
        // A request just now keeps load inside the interval. assertBlocked cannot be used here
        // because lastRequestTime is no longer -1.
        ad.lastRequestTime = System.currentTimeMillis();
        ad.load(app);                                        // within the interval
        assertEquals("none", ad.status);
        // Back to -1 so the interval gate passes and the request is made.
        ad.lastRequestTime = -1L;
        assertRequestEndsInNoFill(ad);

        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ad.show(activity);                                   // no ad: nothing shows
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void facebook() {
        FacebookAd ad = new FacebookAd();
        // -1 makes the install check run, and at this point no Facebook package is installed.
        FacebookAd.facebookInstalled = -1;
        assertBlocked(ad, app);                              // no Facebook app
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(facebook);
        // Reset again so the check runs anew after the install instead of keeping the earlier
        // answer.
        FacebookAd.facebookInstalled = -1;
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the connection can be restored after the no-connection case.
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertBlocked(ad, app);                              // no connection
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        assertBlocked(ad, app);                              // the ad config has not named this app
        // The config must name this package before Facebook ads load. commit() writes
        // synchronously, so load sees it.
        app.getSharedPreferences("damixgg_pref", 0).edit().putString("pkg_name", app.getPackageName()).commit();
        KKStoreTabHostActivity.isPrimeUser = true;
        assertBlocked(ad, app);                              // prime: no ads
        KKStoreTabHostActivity.isPrimeUser = false;
        assertRequestEndsInNoFill(ad);

        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Moves the last request back by half the interval: seconds x 500 ms. For a 60 s interval
        // that is 30000 ms.
        ad.lastRequestTime -= AdIntervalUtil.getIntervalSeconds(app) * 500L;
        ad.show(activity);                                   // half the interval on: no ad shows, none is requested
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The status is still "fail", so show started no new request.
        assertEquals("fail", ad.status);
    }
}
