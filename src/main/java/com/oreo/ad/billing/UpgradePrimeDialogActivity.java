/*
 * A static mode value shared by all instances, and a checkbox for not showing the prompt again.
 */
package com.oreo.ad.billing;

import android.app.Activity;
import android.widget.CheckBox;

/** The prime upgrade prompt of the larger program: only what OnClickDispatcher kind 9 uses. */
public class UpgradePrimeDialogActivity extends Activity {
    public static int DEFAULT_MODE;
    public CheckBox noShowCheckBox;
}
