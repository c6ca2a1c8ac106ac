/*
 * A Runnable carrying a kind and two untyped payloads. When run, it performs the action picked by
 * kind: starting an activity, firing a delayed click, removing a preference key, showing a
 * downloaded media file, or delivering the next queued event. Each branch casts first and second
 * to the types it expects, so a constructor's arguments must match its kind. Kinds 1, 5 and
 * anything above 4 reach the default branch.
 */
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

    public PairActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes its arguments in a different order from the first constructor, and ignores isActivity.
     */
    public PairActionRunnable(Object second, int kind, Object first, boolean isActivity) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Always builds the default branch, with a fresh ItemQueue(8) as first.
     */
    public PairActionRunnable(EventBus queue) {
        // Kind 6 has no case of its own and reaches default.
        this.kind = 6;
        this.second = queue;
        // Items must be put in first before run, or the default branch throws.
        this.first = new ItemQueue(8);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK on the
                // Intent. Without it the start fails and is only logged.
                try {
                    ((Activity) first).getApplicationContext().startActivity((Intent) second);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                // second holds the pending flag and the listener; first is the view that was
                // clicked.
                com.material.widget.DelayedClick delayedClick = (com.material.widget.DelayedClick) second;
                // Cleared before the listener runs, so pending is already false inside onClick.
                delayedClick.pending = false;
                View view = (View) first;
                if (delayedClick.clickListener != null) {
                    delayedClick.clickListener.onClick(view);
                }
                return;
            }
            case 3: {
                // first is the editor and second is the key to remove.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) first;
                // commit writes synchronously on the calling thread.
                editor.remove((String) second).commit();

                return;
            }
            case 4: {
                // holder.host must be an AppRecommendActivity; first is the downloaded file, or
                // null.
                MediaLoadCallback holder = (MediaLoadCallback) second;
                // Skips display once the activity is finishing.
                if (!((AppRecommendActivity) holder.host).isFinishing()) {
                    File downloadFile = (File) first;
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
                            // Repeats the outer exists check, which differs only if the file
                            // vanished in between.
                            if (downloadFile.exists()) {
                                mediaView.videoView.setVideoPath(downloadFile.getAbsolutePath());
                                mediaView.videoView.setVisibility(View.VISIBLE);
                                // Starts playing at once; the view is made visible before start.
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
                QueueItem pendingPost = ((ItemQueue) first).poll();
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventBus) second).dispatch(pendingPost);
                return;
            }
        }
    }
}
