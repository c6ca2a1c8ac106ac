/*
 * Checks SiderBarConfigActivity: its title, the enable switch mirrored in the default preference
 * "pref_desktop_enable_side_bar", and the five cards of its RecyclerView. It also checks that
 * leaving by back or by the up arrow finishes the activity and broadcasts "action_update_sidebar"
 * to this package only. Some tests first plant system state the cards read while being set up: a
 * sticky battery broadcast, StatFs figures for the data directory, or layout and colour
 * preferences. Every test builds its own activity.
 */
package com.welrovan.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.welrovan.oreo.R;
import com.welrovan.sidebar.view.BatteryManageView;
import com.welrovan.sidebar.view.StorageMemoryView;
import com.welrovan.theme.store.StoreTesting;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class SiderBarConfigActivityTest {

    /**
     * The Robolectric application supplies the resources and preferences, and it records the
     * broadcasts that assertUpdateBroadcast reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsStoredStateAndFiveCardsStoresFlipAndBroadcastsOnBack() {
        SiderBarConfigActivity activity = Robolectric.buildActivity(SiderBarConfigActivity.class).setup().get();
        // Idling runs work posted during setup, so that the rows have bound view holders before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.siderbar_config_title), activity.toolbar.getTitle().toString());
        // never written: the resource default
        assertEquals(app.getResources().getBoolean(R.bool.pref_desktop_enable_side_bar_default),
                activity.enableSwitch.isChecked());
        RecyclerView list = activity.findViewById(R.id.siderbar_recyclerview);
        int[] titles = {R.string.favorites_app_text, R.string.memory_card_text, R.string.battery_card_text,
                R.string.storage_card_text, R.string.news_card_text};
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // findViewHolderForAdapterPosition returns null for a position with no bound holder,
            // so this line also fails if one of the five rows is not laid out.
            TextView row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(android.R.id.text1);
            assertEquals(app.getString(titles[i]), row.getText().toString());
        }

        boolean flipped = !activity.enableSwitch.isChecked();
        activity.enableSwitch.setChecked(flipped);
        // The default passed here is the opposite value, so a preference that was never written
        // cannot pass by accident; the write must also happen by the time setChecked returns.
        assertEquals(flipped, PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean("pref_desktop_enable_side_bar", !flipped));
        // The adapter keeps its own copy of the switch state, and that copy must follow the switch
        // as well.
        assertEquals(flipped, activity.adapter.switchState);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertUpdateBroadcast();
    }

    @Test
    public void readsStoredStateAndUpArrowSendsTheUpdate() {
        // commit() writes at once, and it comes before the activity is built, so that setup reads
        // false instead of the resource default.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_desktop_enable_side_bar", false).commit();
        SiderBarConfigActivity activity = Robolectric.buildActivity(SiderBarConfigActivity.class).setup().get();
        assertFalse(activity.enableSwitch.isChecked());
        assertFalse(activity.adapter.switchState);

        // android.R.id.home is the id the up arrow reports. A return of true means the activity
        // handled it.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
        assertUpdateBroadcast();
    }

    @Test
    public void batteryCardShowsTheLevelAndStorageCardUsedOfTotal() throws Exception {
        // 21 of a scale of 50: 42%
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50));
        // 4096-byte blocks: 16 GB, 4 GB of them available
        ShadowStatFs.registerStats(Environment.getDataDirectory().getPath(), 4194304, 1048576, 1048576);
        RecyclerView list = Robolectric.buildActivity(SiderBarConfigActivity.class).setup().get().recyclerView;
        shadowOf(Looper.getMainLooper()).idle();

        // Adapter position 2 is the battery card and position 3 is the storage card, in the order
        // that the first test checks.
        View batteryCard = list.findViewHolderForAdapterPosition(2).itemView;
        BatteryManageView battery = batteryCard.findViewById(R.id.battery_view);
        assertEquals("42%", battery.getText().toString());
        // Drawable levels run from 0 to 10000, so 42% becomes 4200.
        assertEquals(4200, battery.getBackground().getLevel());
        assertNotNull(batteryCard.getBackground());

        StorageMemoryView storage = (StorageMemoryView) list.findViewHolderForAdapterPosition(3).itemView;
        // The storage figures are waited for through settle's condition rather than read directly,
        // so the check does not depend on when they are filled in.
        StoreTesting.settle(() -> "12.0 GB".equals(storage.binding.usedView.getText().toString()));
        assertEquals("/ 16.0 GB", storage.binding.totalView.getText().toString());
        // 12 GB used of 16 GB is 0.75, which is level 7500 on the 0 to 10000 scale.
        assertEquals(7500, storage.progressDrawable.getLevel());
    }

    @Test
    public void flatLayoutGivesTheBatteryCardAFixedHeightAndADividerBlendedWithTheNavigationColour() {
        // Both values are committed before setup, because the battery card takes its height and
        // divider colour while it is being bound.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("pref_sidebar_layout_mode", 1)
                .putInt("pref_navigation_color", 0xff000000).commit();
        RecyclerView list = Robolectric.buildActivity(SiderBarConfigActivity.class).setup().get().recyclerView;
        ViewGroup card = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.battery_manage_view);
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.sidebar_content_layout_height_default),
                card.getLayoutParams().height);
        // black half and half with the divider's #33000000
        assertEquals(0x99000000, ((ColorDrawable) card.getChildAt(1).getBackground()).getColor());
    }

    /**
     * Only the latest recorded broadcast is checked, so earlier broadcasts are allowed. If nothing
     * was broadcast, sent.get(-1) throws and the test fails.
     */
    private void assertUpdateBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("action_update_sidebar", last.getAction());
        assertEquals(app.getPackageName(), last.getPackage());
    }
}
