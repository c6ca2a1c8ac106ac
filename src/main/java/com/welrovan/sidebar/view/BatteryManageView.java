/*
 * On attach, reads the sticky battery broadcast once and turns it into a percent. It shows that
 * percent as text and as the background's fill, and later battery changes are not followed.
 */
package com.welrovan.sidebar.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.widget.TextView;

/** The battery card's gauge: the level of the last battery broadcast, as text on a bar filled to it. */
public class BatteryManageView extends TextView {
    public int level;

    public BatteryManageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Intent battery = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            // For example, level 45 of scale 100 gives 45. If no broadcast comes back, level keeps
            // its previous value, which is 0 at first.
            level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        }
        setText(level + "%");
        // the bar is a clip drawable, its level 0 to 10000
        getBackground().setLevel(level * 100);
    }
}
