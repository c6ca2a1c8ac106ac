/*
 * Broadcast receiver whose kind picks both the owner's type and the event handled. The default
 * kind reloads a theme category screen on theme install or uninstall, with loading UI when nothing
 * is held yet; kind 4 reloads a theme tab activity's list on a download-label or uninstall action;
 * kind 2 tracks connectivity and restarts Glide requests when it comes back; kind 1 merges
 * feedback messages from an extra and stores the newest time; kind 0 refreshes a wallpaper tab's
 * online page; kind 3 does nothing.
 */
package theme;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.Toast;

import common.ConnectivityListener;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestTracker;
import com.example.feedback_client.GetFeedBackService;
import com.example.feedback_client.MainActivity;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;

import connectivity.NetworkMonitor;

import java.util.ArrayList;

import message.FeedbackMessage;

import runtime.FileUtil;

import util.ToastUtil;

import util.BitmapUtils;

public final class ThemeEventReceiver
extends BroadcastReceiver {
    /**
     * owner is cast separately in each branch, so it must match what that branch expects.
     */
    public final int kind;
    public final Object owner;

    public ThemeEventReceiver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            default: {
                intent.getDataString();
                String action = intent.getAction();
                if (!TextUtils.equals(action, "com.welrovan.themeaction_uninstalled_theme") && !TextUtils.equals(action, "com.welrovan.themeaction_installed_theme")) break;
                ThemeEachCategoryActivity activity = (ThemeEachCategoryActivity)owner;
                // Loading UI is shown only when there is no dialog, no theme JSON and no themes;
                // otherwise the reload below goes ahead without it.
                if (activity.progressDialog == null && activity.themeJson == null && activity.themes.size() == 0) {
                    if (!ToastUtil.isNetworkAvailable()) {
                        BitmapUtils.makeToast(activity, Toast.LENGTH_SHORT, "Network is not available, please check").show();
                    } else {
                        (activity.progressDialog = new ProgressDialog(activity)).setMessage("Loading...");
                        activity.progressDialog.show();
                        // A task is posted on the activity's handler to run 10000 ms later.
                        activity.handler.postDelayed(new com.facebook.ads.e(activity, 12), 10000L);
                    }
                }
                // The reload happens after every install or uninstall, even when loading UI was
                // skipped.
                activity.loadThemes();
                BaseAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                Dialog progressDialog = activity.progressDialog;
                // The dialog is closed only once theme JSON is held; if loading has not produced
                // it yet, the dialog stays up.
                if (progressDialog != null && progressDialog.isShowing() && activity.themeJson != null) {
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 4: {
                String action = intent.getAction();
                NewThemeTabActivity activity = (NewThemeTabActivity)owner;
                // The download-label action and the uninstall action run the same reload, list
                // refresh and adapter notify; any other action, including installed-theme, is
                // ignored.
                if (TextUtils.equals(action, ".action_theme_download_label")) {
                    activity.reloadThemes();
                    activity.refreshList();
                    BaseAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
                if (!TextUtils.equals(action, "com.welrovan.themeaction_uninstalled_theme")) break;
                activity.reloadThemes();
                activity.refreshList();
                BaseAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 3: {
                // configuration changes need no handling here
                break;
            }
            case 2: {
                NetworkMonitor monitor = (NetworkMonitor)owner;
                // The previous state is kept so that only a real change goes further; repeated
                // broadcasts with the same state stop at the check below.
                boolean wasConnected = monitor.connected;
                monitor.connected = NetworkMonitor.isConnected(context);
                if (wasConnected == ((NetworkMonitor)this.owner).connected) break;
                if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                    boolean connected = ((NetworkMonitor)this.owner).connected;
                }
                NetworkMonitor current = (NetworkMonitor)this.owner;
                ConnectivityListener listener = current.listener;
                // Only a switch to connected restarts requests; losing the connection just records
                // the new state.
                if (current.connected) {
                    // connectivity came back: retry pending requests
                    synchronized ((RequestManager)listener.requestManager) {
                        ((RequestTracker)listener.requestTracker).restartRequests();
                    }
                }
                break;
            }
            case 1: {
                if (!TextUtils.equals(intent.getAction(), GetFeedBackService.ACTION_FEEDBACK)) break;
                String data = intent.getStringExtra("data");
                // A missing or empty data extra ends here, leaving the list and stored time
                // unchanged.
                if (TextUtils.isEmpty(data)) break;
                MainActivity activity = (MainActivity)owner;
                // Parsed messages are inserted at the front, ahead of the existing ones.
                activity.messages.addAll(0, FileUtil.parseMessages(data));
                if (!activity.messages.isEmpty()) {
                    ArrayList messages = activity.messages;
                    int size = messages.size();
                    // Scans every message for the largest time, starting from 0; times 5, 9 and 7
                    // store 9, and if all times are 0 or less, 0 is stored.
                    long latest = 0L;
                    int index = 0;
                    while (index < size) {
                        FeedbackMessage message = (FeedbackMessage)messages.get(index);
                        ++index;
                        long time = message.time;
                        if (latest < time) {
                            latest = time;
                        }
                    }
                    // commit writes the newest time synchronously under the key time.
                    activity.editor.putLong("time", latest).commit();
                }
                // The adapter is notified even when parsing added nothing.
                activity.adapter.notifyDataSetChanged();
                break;
            }
            case 0: {
                if (!TextUtils.equals(intent.getAction(), "com.welrovan.theme_WALLPAPER_ONLINE_ACTION")) break;
                WallpaperTabFragment fragment = (WallpaperTabFragment)owner;
                // needsRefresh is set before the direct update and cleared after, so the fragment
                // does not refresh again later for this event.
                fragment.needsRefresh = true;
                fragment.onlineView.update();
                fragment.needsRefresh = false;
                break;
            }
        }
    }
}
