package com.welrovan.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.welrovan.oreo.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SiderBarConfigActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsStoredStateAndFiveCardsStoresFlipAndBroadcastsOnBack() {
        SiderBarConfigActivity activity = Robolectric.buildActivity(SiderBarConfigActivity.class).setup().get();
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
            TextView row = (TextView) list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(app.getString(titles[i]), row.getText().toString());
        }

        boolean flipped = !activity.enableSwitch.isChecked();
        activity.enableSwitch.setChecked(flipped);
        assertEquals(flipped, PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean("pref_desktop_enable_side_bar", !flipped));
        assertEquals(flipped, activity.adapter.switchState);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertUpdateBroadcast();
    }

    @Test
    public void readsStoredStateAndUpArrowSendsTheUpdate() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_desktop_enable_side_bar", false).commit();
        SiderBarConfigActivity activity = Robolectric.buildActivity(SiderBarConfigActivity.class).setup().get();
        assertFalse(activity.enableSwitch.isChecked());
        assertFalse(activity.adapter.switchState);

        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
        assertUpdateBroadcast();
    }

    private void assertUpdateBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("action_update_sidebar", last.getAction());
        assertEquals(app.getPackageName(), last.getPackage());
    }
}
