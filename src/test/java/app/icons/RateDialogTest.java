/*
 * Robolectric test of the rate dialog on a real Launcher. The rate button opens this app's store
 * page, records the rate time and closes the dialog. The "latter" button only closes it.
 */
package app.icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.oreo.launcher.Launcher;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import billing.LaterClickListener;
import billing.RateClickListener;
import graphics.BitmapUtils;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    @Test
    public void rateOpensThisAppsStorePageAndLaterOnlyDismisses() {
        // setup() takes the launcher to resumed, so it can own a dialog, and its shadow records
        // the activities it starts.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        RateDialog dialog = new RateDialog(launcher);
        // The controllers are set before show() so the buttons' clicks reach them.
        dialog.rateController = new RateClickListener(launcher, true);
        dialog.laterController = new LaterClickListener(launcher, true);

        dialog.show();
        dialog.findViewById(R.id.rate).performClick();
        // Read from the launcher's shadow, which shows the intent was started from the launcher
        // itself.
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.welrovan.oreo", store.getDataString());
        assertTrue(BitmapUtils.lastRateTime > 0);
        assertFalse(dialog.isShowing());

        // The same dialog is shown again for the second button.
        dialog.show();
        dialog.findViewById(R.id.latter).performClick();
        // No intent at all, so "later" only dismisses.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }
}
