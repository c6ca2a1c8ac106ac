/*
 * On every toggle, records the choice in the activity and saves it to the default shared
 * preferences. It then pushes the choice to the adapter before redrawing all the cards.
 */
package com.welrovan.sidebar;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

/** The sidebar's global switch: stores the choice and redraws the cards with it. */
public final class SidebarSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SiderBarConfigActivity activity;

    public SidebarSwitchListener(SiderBarConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.sidebarEnabled = isChecked;
        // apply saves in the background, so the toggle does not wait on disk.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("pref_desktop_enable_side_bar", isChecked).apply();
        activity.adapter.switchState = isChecked;
        activity.adapter.notifyDataSetChanged();
    }
}
