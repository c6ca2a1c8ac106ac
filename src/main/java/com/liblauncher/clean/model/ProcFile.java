/*
 * Its parcel constructor reads no values from the parcel.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;

/** A /proc file in a parcel (ParcelCreators kind 3); no caller here reads it. */
public class ProcFile {
    public ProcFile(Parcel in) {
    }
}
