/*
 * Its parcel constructor reads nothing, so instances carry no colours.
 */
package com.liblauncher.material.color;

import android.os.Parcel;

/** The wallpaper colours in a parcel (ParcelCreators kind 0); no caller here reads them. */
public class WallpaperColorWrap {
    public WallpaperColorWrap(Parcel in) {
    }
}
