/*
 * Downloads a video by running ThumbnailDownloadTask's body inline on this task's worker thread.
 * Then, on the main thread, it re-enables the button and plays the video if the file exists.
 */
package videodownload;

import android.os.AsyncTask;
import android.view.View;

import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

import java.io.File;

import thumbnail.ThumbnailDownloadTask;

/**
 * Downloads a video wallpaper to the preview's videoPath; the download button is usable again after,
 * and a downloaded video plays in the preview.
 */
public class VideoDownloadTask extends AsyncTask {
    public final VideoPreviewActivity activity;
    public final String videoUrl;
    public final File videoFile;
    public final View downloadButton;

    public VideoDownloadTask(VideoPreviewActivity activity, String videoUrl, String thumbnailUrl, String videoName, View downloadButton) {
        this.activity = activity;
        this.videoUrl = videoUrl;
        // The target path is read once, at construction.
        this.videoFile = new File(activity.videoPath);
        this.downloadButton = downloadButton;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Called directly rather than executed, so no second thread starts.
        return new ThumbnailDownloadTask(videoUrl, videoFile.getParent(), videoFile.getName()).doInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        downloadButton.setClickable(true);
        // A failed download deletes its file, so existence means success.
        if (videoFile.exists()) {
            activity.play();
        }
    }
}
