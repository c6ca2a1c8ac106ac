package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that sets a wallpaper as it is (a data Uri, or the "wallpaper_data" extra); the
 * wallpaper set issue writes it.
 */
public class WallpaperSetActivity extends AppCompatActivity {
}
