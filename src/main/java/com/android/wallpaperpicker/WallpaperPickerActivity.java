/*
 * Picker screen extending the crop activity. It adds a preview flag and references to the preview
 * overlay, strip, scroller and action bar, plus the crop offset.
 */
package com.android.wallpaperpicker;

import android.view.View;
import android.view.ViewGroup;

/** The launcher's wallpaper picker (not part of this app): only what UiActionTask and ActionClickListener use. */
public class WallpaperPickerActivity extends WallpaperCropActivity {
    /** Whether a wallpaper preview covers the picker. */
    public boolean inPreview;
    public View previewImage;
    public View previewTitle;
    public View previewButtons;
    public View previewMask;
    public ViewGroup previewContainer;
    public View wallpaperScroller;
    public View wallpaperStrip;
    public View actionBar;
    /** The cropper's horizontal offset (its CropScaleProvider answers it). */
    public float cropOffset;

    /** Enables the set-wallpaper button. */
    public void setWallpaperButtonEnabled(boolean enabled) {
        // setWallpaperButton must be assigned first; a null field throws NullPointerException.
        setWallpaperButton.setEnabled(enabled);
    }
}
