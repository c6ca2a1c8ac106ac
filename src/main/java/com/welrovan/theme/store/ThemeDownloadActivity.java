/*
 * The download screen for a store theme. It reads the ThemeData from the intent and picks the
 * long-screen previews on tall displays. It wires the download button and a horizontal preview
 * list to this activity and loads the theme's icon into ThemeIconTarget. applyWallpaper hands a
 * path to ThemeAsyncTask on the thread pool.
 */
package com.welrovan.theme.store;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.welrovan.oreo.R;
import com.welrovan.sidebar.view.ThemeAsyncTask;

import app.launcher.ui.LoadingDialog;
import app.theme.ui.ThemeIconTarget;
import app.theme.ui.ThemeImageAdapter;
import databinding.ThemeDownloadActivityBinding;
import model.ThemeData;

/**
 * The download screen of a store theme that is not on disk yet, started with "theme_data": the
 * theme's icon and previews, and the button that downloads, installs and then applies it.
 */
public class ThemeDownloadActivity extends AppCompatActivity {
    public ThemeDownloadActivityBinding binding;
    public ThemeData themeInfo;
    /** Nothing here sets it: a prime theme downloads only for a prime user. */
    public boolean isPurchased;
    /** The previews are the long-screen (9:19.5) ones, shown at that fixed aspect. */
    public boolean isLongScreen;
    public String[] previewUrls;
    public LoadingDialog applyingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.theme_download_activity);
        // The activity must be started with "theme_data"; without it the next use of themeInfo
        // fails.
        themeInfo = (ThemeData) getIntent().getSerializableExtra("theme_data");
        // A screen at least twice as tall as wide shows the theme's 9:19.5 previews when it has them.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // A 1080x2340 screen qualifies (2340 >= 2160) and 1080x1920 does not; a theme without long
        // previews never does.
        isLongScreen = !themeInfo.lateThumbnailUrls.isEmpty() && metrics.heightPixels >= 2 * metrics.widthPixels;
        // Copied into an array, so later changes to the theme's lists do not reach it.
        previewUrls = (isLongScreen ? themeInfo.lateThumbnailUrls : themeInfo.thumbnailUrls).toArray(new String[0]);
        // The button gets this activity so it can reach themeInfo and the other state here.
        binding.downloadButton.activity = this;
        binding.previewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.previewList.setAdapter(new ThemeImageAdapter(this));
        // previewUrl is loaded as the theme's icon, not as one of the previews.
        Glide.with(this).load(themeInfo.previewUrl).into(new ThemeIconTarget(this));
    }

    /** Sets the wallpaper file as the wallpaper in the background, then ends the apply. */
    public void applyWallpaper(String path) {
        // The path is the task's only argument; this constructor takes the activity, unlike the
        // sidebar's (kind, view) one.
        new ThemeAsyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{path});
    }
}
