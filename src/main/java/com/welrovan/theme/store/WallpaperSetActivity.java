package com.welrovan.theme.store;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import model.WallpaperData;

/**
 * The screen that sets a wallpaper as it is (a data Uri, or the "wallpaper_data" extra); the
 * wallpaper set issue writes it. Here only what ThemeAsyncTask's wallpaper mode compiles against.
 */
public class WallpaperSetActivity extends AppCompatActivity {
    public Handler handler;
    public Uri wallpaperUri;
    public WallpaperData wallpaperInfo;
    public ImageView wallpaperView;

    public static void saveWallpaperUri(WallpaperSetActivity activity, Uri uri) {
    }

    public static void saveWallpaperBitmap(Bitmap bitmap, String path) throws IOException {
    }
}
