package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.oreo.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import graphics.BitmapUtils;

/** The rate prompt's "rate" action while RateDialog itself waits for ActionClickListener (see pom). */
@RunWith(RobolectricTestRunner.class)
public class RateClickListenerTest {

    @Test
    public void rateOpensThisAppsStorePage() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        new RateClickListener(launcher, false).onClick(null);
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.welrovan.oreo", store.getDataString());
        assertTrue(BitmapUtils.lastRateTime > 0);
    }
}
