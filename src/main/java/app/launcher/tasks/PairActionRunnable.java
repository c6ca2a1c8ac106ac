package app.launcher.tasks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import adapter.MediaLoadCallback;
import collect.ItemQueue;

import com.da.config.activity.AppRecommendActivity;
import com.da.config.view.MediaView;

import java.io.File;

import app.cache.key.EventBus;
import app.cache.key.QueueItem;

/**
 * Same per-kind dispatch as UiActionTask, with first and second cast according to kind.
 */
public final class PairActionRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public PairActionRunnable(int type, Object first, Object obj2) {
        this.kind = type;
        this.first = first;
        this.second = obj2;
    }

    public PairActionRunnable(Object second, int kind, Object first, boolean isActivity) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Always builds the default branch, with a fresh ItemQueue(8) as first.
     */
    public PairActionRunnable(EventBus queue) {
        this.kind = 6;
        this.second = queue;
        this.first = new ItemQueue(8);
    }

    @Override
    public final void run() {
        int i = kind;
        Object param = second;
        Object param2 = first;
        switch (i) {
            case 0: {
                // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK on the
                // Intent. Without it the start fails and is only logged.
                try {
                    ((Activity) param2).getApplicationContext().startActivity((Intent) param);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            }
            case 2: {
                com.material.widget.DelayedClick bVar2 = (com.material.widget.DelayedClick) param;
                // Cleared before the listener runs, so pending is already false inside onClick.
                bVar2.pending = false;
                View view = (View) param2;
                if (bVar2.clickListener != null) {
                    bVar2.clickListener.onClick(view);
                }
                return;
            }
            case 3: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) param2;
                // commit writes synchronously on the calling thread.
                editor.remove((String) param).commit();

                return;
            }
            case 4: {
                MediaLoadCallback holder = (MediaLoadCallback) param;
                // Skips display once the activity is finishing.
                if (!((AppRecommendActivity) holder.host).isFinishing()) {
                    File downloadFile = (File) param2;
                    if (downloadFile != null && downloadFile.exists()) {
                        String name = downloadFile.getName();
                        AppRecommendActivity activity = (AppRecommendActivity) holder.host;
                        // Extension checks are case-sensitive, so ".PNG" falls through to the
                        // video path.
                        if (name.endsWith(".png")) {
                            activity.mediaView.showImage(downloadFile);
                        } else if (name.endsWith(".gif")) {
                            activity.mediaView.showGif(downloadFile);
                        } else {
                            // anything else is played as a video
                            MediaView mediaView = activity.mediaView;
                            if (downloadFile.exists()) {
                                mediaView.videoView.setVideoPath(downloadFile.getAbsolutePath());
                                mediaView.videoView.setVisibility(View.VISIBLE);
                                mediaView.videoView.start();
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // The dispatcher must have a post queued before this runs; a null poll fails
                // loudly.
                QueueItem pendingPost = ((ItemQueue) param2).poll();
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventBus) param).dispatch(pendingPost);
                return;
            }
        }
    }
}
