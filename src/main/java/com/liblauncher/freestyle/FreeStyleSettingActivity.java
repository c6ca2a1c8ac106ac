package com.liblauncher.freestyle;

import android.app.Activity;

/** The free-style widget settings of the larger program: only what ActionClickListener kind 8 reads. */
public class FreeStyleSettingActivity extends Activity {
    public int appWidgetId;
    public int iconSize;
}
