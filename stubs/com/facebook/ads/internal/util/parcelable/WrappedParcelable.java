package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;

/** Stand-in for Facebook Audience Network's parcel wrapper (ParcelCreators kind 4 and above). */
public class WrappedParcelable {
    public WrappedParcelable(Parcel in) {
    }
}
