package com.android.wallpaperpicker;

import android.app.Activity;
import android.view.View;

/** The launcher's wallpaper crop screen (not part of this app): only what UiActionTask uses. */
public class WallpaperCropActivity extends Activity {
    /** The set-wallpaper button. */
    public View setWallpaperButton;
}
