package com.welrovan.theme.store;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.cropper.CropImageView;

/** Skeleton of src/main/java/com/welrovan/theme/store/WallpaperCropperActivity.java (see pom.xml): the class the wallpaper grids start, and the cropper OnClickDispatcher's refresh reads. */
public class WallpaperCropperActivity extends AppCompatActivity {
    public CropImageView cropImageView;
    public Bitmap bitmap;
}
