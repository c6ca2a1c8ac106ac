package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.VideoView;

import videodownload.VideoDownloadTask;

/**
 * Skeleton: the video wallpaper preview, closed by ActionClickListener kind 4 and set or downloaded
 * by OnClickDispatcher kind 6; the live wallpapers issue writes it.
 */
public class VideoPreviewActivity extends Activity {
    public Context context;
    public VideoView videoView;
    public String videoPath;
    public String videoName;
    public String videoUrl;
    public String thumbnailUrl;
    public LiveWallpaperHelper wallpaperHelper;
    public View downloadButton;
    public VideoDownloadTask downloadTask;
}
