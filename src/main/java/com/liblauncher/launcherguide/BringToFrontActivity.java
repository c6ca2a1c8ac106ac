package com.liblauncher.launcherguide;

import android.app.Activity;

/** The guide's bring-to-front screen: only what ActionRunnable's kind 0 does to it (finish). */
public class BringToFrontActivity extends Activity {
}
