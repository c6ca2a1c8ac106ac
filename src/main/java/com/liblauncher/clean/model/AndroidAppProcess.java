/*
 * The parcel constructor reads nothing, so an instance holds no data.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;

/** A running app's process in a parcel (ParcelCreators kind 2); no caller here reads it. */
public class AndroidAppProcess {
    public AndroidAppProcess(Parcel in) {
    }
}
