/*
 * selectedApps starts empty and holds Parcelables, so its entries can travel in an Intent as a
 * parcelable list.
 */
package com.welrovan.select.activities;

import android.app.Activity;
import android.os.Parcelable;

import java.util.ArrayList;

/** The app chooser of the larger program: only what ActionClickListener kind 3 reads. */
public class ChoseAppsActivity extends Activity {
    public ArrayList<Parcelable> selectedApps = new ArrayList<>();
}
