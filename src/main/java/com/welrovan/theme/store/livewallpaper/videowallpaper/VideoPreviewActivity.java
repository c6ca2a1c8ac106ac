package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import videodownload.VideoDownloadTask;

/**
 * The video wallpaper preview, opened by the mine wallpapers page, closed by ActionClickListener
 * kind 4 and set or downloaded by OnClickDispatcher kind 6; only what those call.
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

    /** Opens the preview of the video at index of the store's live wallpapers. */
    public static void start(Activity activity, String folderName, String videoName, int index, String path) {
        activity.startActivity(new Intent(activity, VideoPreviewActivity.class).putExtra("folder_name", folderName)
                .putExtra("video_name", videoName).putExtra("index", index).putExtra("path", path));
    }
}
