/*
 * Broadcast receiver shared by four screens: kind chooses what target is and which action is
 * handled. Kind 0 refreshes the theme tab's latest and category pages on theme install or
 * uninstall; kind 1 syncs the corner switch with its stored preference; kind 2 reloads the saved
 * wallpaper list, then unregisters the view's receiver. Any other kind handles the online
 * wallpaper action for a wallpaper category screen, showing loading UI or an offline toast,
 * reloading, and closing the dialog once data is held.
 */
package theme;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.WallpaperEachCategoryActivity;

import java.util.ArrayList;

import rounded.corners.roundcorner.MainActivity;

import util.ToastUtil;

import app.launcher.tasks.ControlRunnable;

import util.BitmapUtils;

public final class ThemeChangeReceiver
extends BroadcastReceiver {
    /**
     * Picks the switch branch; target must be the type that branch casts to, or onReceive throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ThemeChangeReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            default: {
                String action = intent.getAction();
                // TextUtils.equals treats a null action as unequal, so no separate null check is
                // needed.
                if (!TextUtils.equals(action, "com.welrovan.theme_WALLPAPER_ONLINE_ACTION")) break;
                WallpaperEachCategoryActivity activity = (WallpaperEachCategoryActivity)target;
                // Loading UI appears only when nothing is loaded, no wallpaper JSON is held and no dialog
                // exists: offline shows a toast, online a dialog plus a task posted 10 s later.
                if (activity.progressDialog == null && activity.wallpaperJson == null && activity.wallpapers.size() == 0) {
                    if (!ToastUtil.isNetworkAvailable()) {
                        BitmapUtils.makeToast(activity, Toast.LENGTH_SHORT, "Network is not available, please check").show();
                    } else {
                        (activity.progressDialog = new ProgressDialog(activity)).setMessage("Loading...");
                        activity.progressDialog.show();
                        activity.handler.postDelayed(new ControlRunnable(activity, 8), 10000L);
                    }
                }
                // The reload runs whether or not loading UI was shown, so every matching broadcast
                // reloads again.
                activity.loadWallpapers();
                BaseAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                Dialog progressDialog = activity.progressDialog;
                // The dialog is dismissed here only while the wallpaper JSON is held.
                if (progressDialog != null && progressDialog.isShowing() && activity.wallpaperJson != null) {
                    // The field is read again instead of reusing progressDialog; both refer to the
                    // same dialog here.
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 2: {
                // The saved wallpapers are read again and turned into display items before the
                // adapter is told to redraw.
                ArrayList wallpapers = BitmapUtils.getSavedWallpapers();
                MineWallpaperView view = (MineWallpaperView)target;
                view.localWallpapers = wallpapers;
                view.wallpaperInfos = MineWallpaperView.buildItems(wallpapers);
                view.adapter.notifyDataSetChanged();
                // After one update the view's receiver is unregistered and its reference cleared.
                view.context.unregisterReceiver(view.receiver);
                view.receiver = null;
                break;
            }
            case 1: {
                // A null action is ignored before equals is called on it.
                if (intent.getAction() == null) {
                    return;
                }
                String action = intent.getAction();
                MainActivity activity = (MainActivity)target;
                // Only the action built from the package name counts, so a package p listens for
                // p.action_enable_corner.
                if (!action.equals(activity.getPackageName() + ".action_enable_corner")) break;
                // The switch shows the stored pref_enable_corner value, or false when it is unset.
                activity.enableCornerSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_enable_corner", false));
                break;
            }
            case 0: {
                String action = intent.getAction();
                if (!TextUtils.equals(action, "com.welrovan.themeaction_uninstalled_theme") && !TextUtils.equals(action, "com.welrovan.themeaction_installed_theme")) break;
                ThemeTabFragment fragment = (ThemeTabFragment)target;
                // needsRefresh is set before the direct updates and cleared after, so the
                // fragment's next onStart does not repeat them.
                fragment.needsRefresh = true;
                fragment.latestView.update();
                fragment.categoryView.update();
                fragment.needsRefresh = false;
            }
        }
    }
}
