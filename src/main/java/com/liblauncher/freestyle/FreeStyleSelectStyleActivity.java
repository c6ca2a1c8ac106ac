package com.liblauncher.freestyle;

import android.app.Activity;

/** The free-style widget style picker of the larger program, started by ActionClickListener kinds 8 and 9. */
public class FreeStyleSelectStyleActivity extends Activity {
}
