/*
 * Checks that the badge list starts with the first app checked. Clicking that row and confirming
 * the dialog's positive button turns the app's badge off, both in the adapter and in the row's
 * checked state.
 */
package com.oreo.launcher.appbadge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckedTextView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BadgeAppListActivityTest {

    @Test
    public void theDialogsButtonTogglesTheAppsBadgeInTheList() {
        BadgeAppListActivity activity = Robolectric.buildActivity(BadgeAppListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The ListView is the first child of the content view.
        ListView apps = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((CheckedTextView) apps.getChildAt(0)).isChecked());

        shadowOf(apps).performItemClick(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the list redraw before the row's checked state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.adapter.isBadgeShown(activity.adapter.apps.get(0)));
        assertFalse(((CheckedTextView) apps.getChildAt(0)).isChecked());
    }
}
