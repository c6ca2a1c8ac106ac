/*
 * Shows one image at full size and offers to set it as the wallpaper. onCreate chooses the source:
 * the online WallpaperData extra wins over the intent's Uri and also fixes where the downloaded
 * file will be kept. Picking a target in the dialog starts ThemeAsyncTask, and its outcome arrives
 * on handler on the main thread, which hides the waiting view and shows a toast. The two static
 * savers write the image into BitmapUtils.basePath, one copying a Uri's bytes and one compressing
 * a Bitmap.
 */
package com.welrovan.theme.store;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.welrovan.oreo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.image.ImageGlobals;
import app.theme.task.ThemeAsyncTask;
import app.theme.ui.ActivityHolder;
import app.theme.ui.WallpaperLoadListener;
import util.BitmapUtils;
import model.WallpaperData;
import okio.BufferedSink;
import okio.Okio;
import screen.ScreenInfo;

/**
 * Sets an image as the wallpaper as it is: the intent's data Uri (a file or a picked image), or the
 * online wallpaper in extra "wallpaper_data", whose download shows its progress in progressBar.
 * "Set" applies it to the home screen, the lock screen or both (ThemeAsyncTask).
 */
public class WallpaperSetActivity extends AppCompatActivity {
    public ImageView wallpaperView;
    public ProgressBar progressBar;
    public Uri wallpaperUri;
    public WallpaperData wallpaperInfo;
    /** ThemeAsyncTask's result: 1002 the wallpaper is set, 1001 it failed. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The waiting view is hidden on both outcomes, before the toast.
            findViewById(R.id.watting).setVisibility(View.GONE);
            // Any what other than 1002 counts as failure, not only 1001.
            Toast.makeText(WallpaperSetActivity.this, msg.what == 1002 ? R.string.wallpaper_set_done : R.string.wallpaper_set_failed, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_set_activity);
        ScreenInfo.init(this);
        wallpaperView = findViewById(R.id.wallpaper_view);
        progressBar = findViewById(R.id.progressBar1);
        wallpaperUri = getIntent().getData();
        wallpaperInfo = (WallpaperData) getIntent().getSerializableExtra("wallpaper_data");
        // The picked or file Uri is the default source, used when no online wallpaper came with
        // the intent.
        Object image = wallpaperUri;
        if (wallpaperInfo != null) {
            image = wallpaperInfo.imageUrl;
            // The kept file is named after the wallpaper, for example name "sea" gives basePath +
            // "sea.jpg".
            wallpaperInfo.path = BitmapUtils.basePath + wallpaperInfo.name + ".jpg";
            // Keyed by the same imageUrl that Glide loads on the next line, so the entry for this
            // download can be found by its url.
            ImageGlobals.listenersByUrl.put(wallpaperInfo.imageUrl, new ActivityHolder(this));
        }
        // Integer.MIN_VALUE is Glide's original-size marker, so the image is decoded at its own
        // size rather than scaled down to wallpaperView.
        Glide.with(this).load(image).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .listener(new WallpaperLoadListener(this)).into(wallpaperView);
        // home 1, lock 2, both 3
        findViewById(R.id.wallpaperset).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(R.array.wallpaper_set_targets, (dialog, which) -> new ThemeAsyncTask(this, this, which + 1).execute())
                .show());
    }

    /** Keeps a copy of the applied image with the saved wallpapers, unless one is there. */
    public static void saveWallpaperUri(WallpaperSetActivity activity, Uri uri) throws IOException {
        // The copy takes the Uri's last path segment as its name; for example a Uri ending in
        // "/images/1234" gives a file named "1234" in basePath.
        File file = new File(BitmapUtils.basePath, uri.getLastPathSegment());
        if (!file.exists()) {
            BitmapUtils.prepare();
            // Both the resolver stream and the file sink are closed by the try, even when the copy
            // throws.
            try (InputStream in = activity.getContentResolver().openInputStream(uri); BufferedSink out = Okio.buffer(Okio.sink(file))) {
                // writeAll drains the source to its end, so the whole image is copied in one call.
                out.writeAll(Okio.source(in));
            }
        }
    }

    /**
     * Unlike saveWallpaperUri, this always writes and replaces whatever file is already at path.
     */
    public static void saveWallpaperBitmap(Bitmap bitmap, String path) throws IOException {
        BitmapUtils.prepare();
        try (FileOutputStream out = new FileOutputStream(path)) {
            // JPEG at quality 90; the Bitmap itself is left unchanged.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
