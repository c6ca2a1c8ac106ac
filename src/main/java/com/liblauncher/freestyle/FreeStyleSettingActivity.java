/*
 * Plain public fields for one widget's settings: its widget id, icon size, style id, chosen option
 * and style object.
 */
package com.liblauncher.freestyle;

import android.app.Activity;

/** The free-style widget settings of the larger program: only what ActionClickListener kind 8 and OnClickDispatcher kind 12 use. */
public class FreeStyleSettingActivity extends Activity {
    public int appWidgetId;
    public int iconSize;
    public int styleId;
    public int selectedOption;
    public Object freeStyle;
}
