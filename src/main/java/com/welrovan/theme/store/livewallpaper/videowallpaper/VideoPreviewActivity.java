/*
 * onCreate takes a local video path and an optional name from the intent and derives the store
 * urls of the video and its png thumbnail from that name. It plays at once if the file is already
 * there. play() loads the file into videoView and relabels the button, which is how the shared
 * click dispatcher knows the next tap sets the wallpaper rather than downloading.
 */
package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import com.welrovan.oreo.R;
import com.welrovan.sidebar.OnClickDispatcher;
import com.welrovan.theme.UrlHelper;

import java.io.File;

import app.search.ui.ActionClickListener;
import videodownload.VideoDownloadTask;

/**
 * The video wallpaper preview, opened by the mine wallpapers page: the video once on disk, a button
 * that downloads it or, while it plays, sets it (OnClickDispatcher kind 6), and a close control
 * (ActionClickListener kind 4).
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
        // The four extras are the keys onCreate reads back by name, so the spellings must match
        // there.
        activity.startActivity(new Intent(activity, VideoPreviewActivity.class).putExtra("folder_name", folderName)
                .putExtra("video_name", videoName).putExtra("index", index).putExtra("path", path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_preview_activity);
        context = this;
        wallpaperHelper = new LiveWallpaperHelper();
        // path must be present: both the name fallback and the existence check build a File from
        // it.
        videoPath = getIntent().getStringExtra("path");
        // a saved video comes with no names: its file's name
        videoName = getIntent().getStringExtra("video_name");
        if (videoName == null) {
            // For example a path ending in "/ocean.mp4" gives videoName "ocean.mp4".
            videoName = new File(videoPath).getName();
        }
        // the store's live/ folder holds the video and its thumbnail, named after it
        String live = UrlHelper.baseUrl(this) + "live/";
        videoUrl = live + videoName;
        // The regex removes only the last extension, for example "ocean.mp4" becomes "ocean.png"
        // and "a.b.mp4" becomes "a.b.png", while a name without a dot keeps the whole name plus
        // ".png".
        thumbnailUrl = live + videoName.replaceFirst("\\.[^.]*$", "") + ".png";
        videoView = findViewById(R.id.video_view);
        downloadButton = findViewById(R.id.video_button);
        downloadButton.setOnClickListener(new OnClickDispatcher(this, 6));
        findViewById(R.id.video_close).setOnClickListener(new ActionClickListener(this, 4));
        // Without the file nothing plays here, and the button keeps its label from the layout.
        if (new File(videoPath).exists()) {
            play();
        }
    }

    /** Plays the video on disk; the button then sets it. */
    public void play() {
        // video_button must be a Button in the layout for the cast on the label line to hold.
        videoView.setVideoPath(videoPath);
        videoView.start();
        ((Button) downloadButton).setText(R.string.wallpaper_set);
    }
}
