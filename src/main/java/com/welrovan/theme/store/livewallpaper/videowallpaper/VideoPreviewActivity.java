package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.Activity;
import android.content.Intent;

/**
 * The video wallpaper preview, opened by the mine wallpapers page and closed by ActionClickListener
 * kind 4; only what those call.
 */
public class VideoPreviewActivity extends Activity {

    /** Opens the preview of the video at index of the store's live wallpapers. */
    public static void start(Activity activity, String folderName, String videoName, int index, String path) {
        activity.startActivity(new Intent(activity, VideoPreviewActivity.class).putExtra("folder_name", folderName)
                .putExtra("video_name", videoName).putExtra("index", index).putExtra("path", path));
    }
}
