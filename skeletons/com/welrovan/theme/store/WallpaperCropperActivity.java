package com.welrovan.theme.store;

import androidx.appcompat.app.AppCompatActivity;

/** Skeleton of src/main/java/com/welrovan/theme/store/WallpaperCropperActivity.java (see pom.xml): the class the wallpaper grids start. */
public class WallpaperCropperActivity extends AppCompatActivity {
}
