package com.welrovan.select.activities;

import android.app.Activity;

/** The app selection screen of the larger program: only what OnClickDispatcher kind 5 uses. */
public class SelectAppsActivity extends Activity {
}
