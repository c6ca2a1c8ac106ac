package com.android.wallpaperpicker;

/** The launcher's wallpaper picker (not part of this app): only what UiActionTask uses. */
public class WallpaperPickerActivity extends WallpaperCropActivity {
    /** Enables the set-wallpaper button. */
    public void v(boolean enabled) {
        c.setEnabled(enabled);
    }
}
