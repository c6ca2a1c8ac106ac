package com.oreo.launcher;

import android.app.Activity;

/** The home screen of the larger program; the rate prompt's listeners report to it. */
public class Launcher extends Activity {
}
