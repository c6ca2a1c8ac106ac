/*
 * A holder of nine strings that the search screen keeps in its saved state. writeToParcel writes
 * them in field order, and CREATOR, a ParcelCreators of kind 1, rebuilds the object by reading
 * that same order.
 */
package com.example.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcelables.ParcelCreators;

/** A hot word of the search screen: the word and the address that searches it. */
public class HotWordInfo implements Parcelable {
    /**
     * Adding, removing or reordering writes in writeToParcel breaks reading back unless
     * ParcelCreators kind 1 changes with it.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreators(1);

    public String word;
    public String url;
    public String iconUrl;
    public String type;
    public String source;
    public String label;
    public String description;
    public String trackingUrl;
    public String extra;

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special contents flag is reported.
        return 0;
    }

    /** In the order ParcelCreators kind 1 reads them. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(word);
        out.writeString(url);
        out.writeString(iconUrl);
        out.writeString(type);
        out.writeString(source);
        out.writeString(label);
        out.writeString(description);
        out.writeString(trackingUrl);
        out.writeString(extra);
    }
}
