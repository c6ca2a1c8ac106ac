/*
 * Routes clicks from many unrelated screens through one listener class. Each instance holds a
 * target object and an integer kind, and onClick casts the target to the type that kind expects
 * and runs that screen's action. Kinds 0 to 14 have their own branches, and every other value
 * falls to the wallpaper cropper branch, so a mismatched target and kind fails with a
 * ClassCastException only when clicked. Actions include opening system or store screens, closing
 * pickers with a result, toggling a floating menu, and downloading or applying video wallpapers
 * and themes.
 */
package com.welrovan.sidebar;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.da.config.activity.AppRecommendActivity;
import com.da.config.view.NativeRootView;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.google.gson.Gson;
import com.welrovan.oreo.R;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.liblauncher.freestyle.FreeStyleSettingActivity;
import com.material.widget.FloatingActionMenu;
import com.oreo.ad.billing.PrimeActivity;
import com.oreo.ad.billing.PrimeActivityNew;
import com.oreo.ad.billing.UpgradePrimeDialogActivity;
import com.oreo.launcher.util.Themes;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;

import analytics.EventTracker;
import app.launcher.ui.LoadingDialog;
import app.theme.ui.DownloadTask;
import connectivity.NetworkMonitor;
import anim.AnimatorHolder;
import colorpicker.ColorPickedCallback;
import colorpicker.ColorPickerDialog;
import fabmenu.MenuIconAnimation;
import freestyle.CustomFreeStyle;
import freestyle.FreeStyleAdapter;
import freestyle.FreeStyleSettings;
import prefs.PrefStore;
import rounded.corners.roundcorner.AboutActivity;
import sidebartools.ToolsClickHandler;
import storage.FileUtil;
import thumbnail.ThumbnailDownloadTask;
import toastcompat.ToastCompat;
import videodownload.VideoDownloadTask;

/**
 * Shared click listener; {@code kind} selects which target and action are handled.
 */
public final class OnClickDispatcher implements View.OnClickListener {

    /**
     * Picks the branch in onClick and must match the runtime type of target.
     */
    public final int kind;
    public final Object target;

    /**
     * Neither argument is checked here; the pairing is only tested by the cast in onClick.
     */
    public OnClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Opens the system battery usage screen. NEW_TASK is set because the start goes
            // through a view's context, which need not be an Activity. If nothing handles the
            // action, the exception is swallowed and the click does nothing.
            case 0: {
                SidebarContainerView view = (SidebarContainerView) target;
                Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                }
                return;
            }
            case 1: {
                FloatingActionMenu floatingActionMenu = (FloatingActionMenu) target;
                // The isOpened flag decides the direction: an open menu is closed through close(),
                // and a closed menu is opened right here.
                boolean opened = floatingActionMenu.isOpened;
                if (opened) {
                    floatingActionMenu.close();
                } else if (!opened) {
                    // The flag is set before any animation starts, so a second click during the
                    // opening takes the close() path.
                    floatingActionMenu.isOpened = true;
                    MenuIconAnimation animation = floatingActionMenu.iconAnimation;
                    AnimatorHolder animatorHolder = animation.animatorHolder;
                    ((ValueAnimator) ((com.android.billingclient.api.q_2) animatorHolder.value).b).cancel();
                    float from = animation.startValue, to = animation.endValue;
                    com.android.billingclient.api.q_2 annotation = (com.android.billingclient.api.q_2) animatorHolder.value;
                    ((ValueAnimator) annotation.b).setFloatValues(from, to);
                    ((ValueAnimator) annotation.b).setDuration(floatingActionMenu.animationDuration);
                    ((ValueAnimator) annotation.b).setInterpolator(animation.interpolator);
                    ((ValueAnimator) annotation.b).start();
                    // duration counts the children posted so far and is not a time. Each delay is
                    // that count times animationDelay, so with an animationDelay of 50 the first
                    // three children are posted at 0, 50 and 100 ms.
                    int duration = 0;
                    // Children are walked from index buttonCount - 1 down to 0, skipping the menu
                    // button, so the highest-indexed child is scheduled first.
                    for (int i = floatingActionMenu.buttonCount - 1; i >= 0; i--) {
                        View child = floatingActionMenu.getChildAt(i);
                        if (child != floatingActionMenu.menuButton) {
                            // Each child's action goes through the menu's handler so that it can
                            // be delayed rather than run at once.
                            floatingActionMenu.handler.postDelayed(new com.android.billingclient.api.c0_2(child, 3), duration * floatingActionMenu.animationDelay);
                            duration++;
                        }
                    }
                    floatingActionMenu.requestFocus();
                }
                return;
            }
            case 2: {
                WidgetWeatherActivity activity = (WidgetWeatherActivity) target;
                // INVISIBLE hides the popup but keeps its layout space, unlike GONE.
                activity.popupView.setVisibility(View.INVISIBLE);
                activity.getClass();
                return;
            }
            case 3: {
                AboutActivity activity = (AboutActivity) target;
                Context context = v.getContext();
                // This app's package name opens its own store listing.
                String packageName = activity.getPackageName();
                // The Play Store app is tried first by pinning its package. If that start throws,
                // the package is cleared so that any app handling market links can open the page.
                // A toast is shown only if that also fails.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("market://details?id=" + packageName));
                intent.setPackage("com.android.vending");
                try {
                    context.startActivity(intent);
                    return;
                } catch (Exception exception) {
                    intent.setPackage(null);
                    try {
                        context.startActivity(intent);
                        return;
                    } catch (Exception exc) {
                        Toast.makeText(context, R.string.no_app_store, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            case 4: {
                ChoseAppsActivity activity = (ChoseAppsActivity) target;
                // The picker closes with RESULT_CANCELED, so the caller receives no selection.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            }
            case 5: {
                SelectAppsActivity activity = (SelectAppsActivity) target;
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            }
            case 6: {
                // The button's meaning depends on playback. While the preview video is playing, a
                // click sets it as the wallpaper and finishes the screen. Otherwise the click
                // starts downloading the video.
                VideoPreviewActivity activity = (VideoPreviewActivity) target;
                if (activity.videoView.isPlaying()) {
                    WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(activity.getApplicationContext()).getWallpaperInfo();
                    // When there is no live wallpaper, or it belongs to another package, the video
                    // path and name are saved and setLiveWallpaper is called. When this app's
                    // wallpaper is already live, a change_video broadcast limited to this package
                    // swaps the video instead.
                    if (wallpaperInfo == null || !wallpaperInfo.getPackageName().equals(activity.getPackageName())) {
                        FileUtil.saveVideoPath(activity.context, activity.videoPath);
                        FileUtil.saveVideoName(activity.context, activity.videoName);
                        activity.wallpaperHelper.setLiveWallpaper(activity.context);
                        ToastCompat.makeText(activity.context, R.string.first_set, Toast.LENGTH_LONG).show();
                    } else {
                        Intent changeVideoIntent = new Intent("change_video");
                        changeVideoIntent.setPackage(activity.getPackageName());
                        activity.sendBroadcast(changeVideoIntent);
                        FileUtil.saveVideoPath(activity.context, activity.videoPath);
                        FileUtil.saveVideoName(activity.context, activity.videoName);
                        String thumbnailUrl = activity.thumbnailUrl;
                        if (thumbnailUrl != null) {
                            String videoName = activity.videoName;
                            StringBuilder sb = new StringBuilder();
                            sb.append(KKStoreTabHostActivity.liveWallpaperRoot);
                            String separator = File.separator;
                            // The deleted file and the download target are built from the same
                            // pieces: the thumb folder under liveWallpaperRoot, plus
                            // type_video_wallpaper + videoName + .png.
                            androidx.core.database.ConcatHelpers.appendAll(sb, separator, ".ThemePlay/wallpaper/thumb", separator, "type_video_wallpaper");
                            String pngImagePath = androidx.appcompat.view.BuilderConcat.appendToString(sb, videoName, ".png");
                            File pngImageF = new File(pngImagePath);
                            if (pngImageF.exists()) {
                                pngImageF.delete();
                            }
                            String folderStr = androidx.core.database.ConcatHelpers.appendToString(new StringBuilder(), KKStoreTabHostActivity.liveWallpaperRoot, separator, ".ThemePlay/wallpaper/thumb");
                            String nameStr = androidx.activity.StringConcat.concat("type_video_wallpaper", videoName, ".png");
                            // A failure to start the thumbnail download is ignored, because the
                            // video change has already been broadcast and saved.
                            try {
                                new ThumbnailDownloadTask(thumbnailUrl, folderStr, nameStr).execute();
                            } catch (Exception e) {
                            }
                        }
                        ToastCompat.makeText(activity.context, R.string.second_set, Toast.LENGTH_LONG).show();
                    }
                    // Both wallpaper paths finish the preview screen; the download path below
                    // leaves it open.
                    activity.finish();
                    return;
                }
                // The button is made unclickable before the task starts, so repeated taps cannot
                // launch a second download. The task is handed the same button.
                activity.downloadButton.setClickable(false);
                activity.downloadTask = new VideoDownloadTask(activity, activity.videoUrl, activity.thumbnailUrl, activity.videoName, activity.downloadButton);
                activity.downloadTask.execute(new String[0]);
                EventTracker.trackEvent(activity.getApplicationContext(), "video_wp_click_download");
                return;
            }
            case 7: {
                ToolsClickHandler handler = (ToolsClickHandler) target;
                // Records the tools click, opens sound settings, then records which tool was used
                // with the value ring.
                MobclickAgent.onEvent(handler.context, "sidebar_click_tools");
                BubbleTextView.openSoundSettings(handler.context);
                EventTracker.trackEventValue(handler.context, "new_click_sidebar_tools_bar_para", "ring");
                return;
            }
            case 8: {
                PrimeActivityNew activity = (PrimeActivityNew) target;
                activity.finish();
                return;
            }
            case 9: {
                UpgradePrimeDialogActivity activity = (UpgradePrimeDialogActivity) target;
                // The no-show flag is written only when the box is checked; leaving it unchecked
                // never clears an earlier true.
                if (activity.noShowCheckBox.isChecked()) {
                    PrefStore.getInstance(activity).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
                }
                PrimeActivity.start(activity);
                int i = UpgradePrimeDialogActivity.DEFAULT_MODE;
                Themes.onEvent(activity.getApplicationContext(), "new_prime_after_ad_other_time_pop_click_p ", "upgrate");
                return;
            }
            case 10: {
                AppRecommendActivity appRecommendActivity = (AppRecommendActivity) target;
                appRecommendActivity.finish();
                return;
            }
            case 11: {
                ColorPickerPalette palette = (ColorPickerPalette) target;
                ColorPickerDialog dialog = palette.colorPickerDialog;
                // The custom color dialog is seeded with the palette dialog's current selection
                // and color list, and the callback is given that dialog.
                ColorPickerDialog.showCustomColorDialog(dialog.getActivity(), dialog.selectedColor, dialog.colors, new ColorPickedCallback(dialog));
                return;
            }
            case 12: {
                FreeStyleSettingActivity activity = (FreeStyleSettingActivity) target;
                activity.freeStyle.getClass();
                // Only the OK button saves. Any other view wired to this listener just finishes
                // with no result set, which Android reports to the caller as RESULT_CANCELED.
                if (v.getId() == R.id.ok) {
                    // JSON from Gson is stored only for a CustomFreeStyle with non-null
                    // customData. Every other case stores an empty string, which overwrites any
                    // earlier custom JSON for this styleId.
                    if (activity.freeStyle instanceof CustomFreeStyle && ((CustomFreeStyle) activity.freeStyle).customData != null) {
                        FreeStyleSettings.saveCustomJson(activity, activity.styleId, new Gson().toJson(((CustomFreeStyle) activity.freeStyle).customData));
                    } else {
                        FreeStyleSettings.saveCustomJson(activity, activity.styleId, "");
                    }
                    // These casts require freeStyle to also be a FreeStyleAdapter. Every value is
                    // keyed by styleId, and each save resets the scale to 100 and marks the style
                    // enabled.
                    FreeStyleSettings.saveStyle(activity, activity.styleId, ((FreeStyleAdapter) activity.freeStyle).getStyle());
                    FreeStyleSettings.saveOption(activity, activity.styleId, activity.selectedOption);
                    FreeStyleSettings.saveItemCount(activity, activity.styleId, ((FreeStyleAdapter) activity.freeStyle).getItemCount());
                    FreeStyleSettings.saveDefaults(activity, activity.styleId);
                    FreeStyleSettings.saveScale(activity, activity.styleId, 100);
                    FreeStyleSettings.saveEnabled(activity, activity.styleId, true);
                    activity.setResult(Activity.RESULT_OK);
                }
                activity.finish();
                return;
            }
            case 13: {
                NativeRootView nativeRootView = (NativeRootView) target;
                // GONE takes the native view out of layout entirely, collapsing its space.
                nativeRootView.setVisibility(View.GONE);
                return;
            }
            case 14: {
                DownLoadButton button = (DownLoadButton) target;
                ThemeDownloadActivity activity = button.activity;
                // A button that is not attached to a ThemeDownloadActivity ignores clicks.
                if (activity == null) {
                    return;
                }
                // The button state chooses the action: 0 downloads or sends the user to purchase,
                // 2 applies the downloaded theme, and any other state is ignored. The network is
                // checked before the state, so even applying shows the network error when offline.
                int state = button.state;
                Context context = activity.getApplicationContext();
                if (!NetworkMonitor.isConnected(context)) {
                    ToastCompat.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                    return;
                } else if (state == 0) {
                    // Prime themes go to purchase unless this theme was bought or the user is a
                    // prime user. The PrimeActivity action is tried first, then
                    // com.welrovan.PrimeActivity, both limited to this package. If neither
                    // resolves, the click does nothing.
                    if (activity.themeInfo.isPrime && !activity.isPurchased && !KKStoreTabHostActivity.isPrimeUser) {
                        Intent intent4 = new Intent("PrimeActivity");
                        intent4.setPackage(activity.getPackageName());
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            activity.startActivity(intent4);
                            return;
                        } catch (Exception e3) {
                            Intent intent5 = new Intent("com.welrovan.PrimeActivity");
                            intent5.setPackage(activity.getPackageName());
                            intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                activity.startActivity(intent5);
                                return;
                            } catch (Exception e4) {
                                return;
                            }
                        }
                    } else if (NetworkMonitor.isConnected(activity.getApplicationContext()) && !TextUtils.isEmpty(activity.themeInfo.zipUrl)) {
                        // The download starts only while the screen's button is still in state 0.
                        if (activity.binding.downloadButton.state == 0) {
                            new DownloadTask(activity, activity.themeInfo.zipUrl, activity.themeInfo.themeId, activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            return;
                        }
                        return;
                    } else {
                        // Reached when the theme has no zip URL, or the connection dropped between
                        // the two checks; both cases show the network error.
                        ToastCompat.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (state != 2) {
                    return;
                } else {
                    // isApplying blocks a second apply. It is set here and never cleared in this
                    // method, so later state-2 clicks fall through and do nothing.
                    if (!activity.themeInfo.isApplying) {
                        activity.themeInfo.isApplying = true;
                        // Two broadcasts go out, both limited to this package. The first carries
                        // the theme package name. The second uses a package-prefixed
                        // ACTION_APPLY_THEME action and carries the file name, package and display
                        // name, where the file and display names are both themeInfo.name.
                        Intent downloadApplyIntent = new Intent("action_download_and_apply_theme");
                        downloadApplyIntent.putExtra("extra_theme_package_name", activity.themeInfo.packageName);
                        downloadApplyIntent.setPackage(activity.getPackageName());
                        activity.sendBroadcast(downloadApplyIntent);
                        // The dialog is stored in applyingDialog, replacing any earlier one. After
                        // the later setCancelable(false), it cannot be dismissed by back or by
                        // outside touches.
                        activity.applyingDialog = new LoadingDialog(activity, R.style.ThemeApplyDialog, R.layout.theme_applying_dialog);
                        activity.applyingDialog.setProgressStyle(0);
                        activity.applyingDialog.setCancelable(true);
                        Window window = activity.applyingDialog.getWindow();
                        if (window != null) {
                            window.getAttributes().gravity = Gravity.CENTER;
                        }
                        activity.applyingDialog.setCancelable(false);
                        activity.applyingDialog.setCanceledOnTouchOutside(false);
                        activity.applyingDialog.show();
                        Intent applyThemeIntent = new Intent(activity.getPackageName() + ".ACTION_APPLY_THEME");
                        applyThemeIntent.putExtra("EXTRA_THEME_FILE_NAME", activity.themeInfo.name);
                        applyThemeIntent.putExtra("EXTRA_THEME_PKG", activity.themeInfo.packageName);
                        applyThemeIntent.putExtra("EXTRA_THEME_NAME", activity.themeInfo.name);
                        applyThemeIntent.setPackage(activity.getPackageName());
                        activity.sendBroadcast(applyThemeIntent);
                        // Wallpaper lookup order: themeDir jpg, then themeDir png, then the jpg
                        // under .ThemePlay on external storage. The first file found is applied;
                        // if none exists the wallpaper is left as it is, and errors on the
                        // external path are swallowed.
                        String themeName = activity.themeInfo.name.trim();
                        // The name is trimmed first, so a theme named " Ocean " resolves to
                        // themeDir + "Ocean/wallpaper.jpg".
                        String themeBgPathJpg = androidx.core.database.ConcatHelpers.appendToString(new StringBuilder(), FileUtil.themeDir, themeName, "/wallpaper.jpg");
                        String themeBgPathPng = androidx.core.database.ConcatHelpers.appendToString(new StringBuilder(), FileUtil.themeDir, themeName, "/wallpaper.png");
                        if (FileUtil.exists(themeBgPathJpg)) {
                            activity.applyWallpaper(themeBgPathJpg);
                            return;
                        } else if (FileUtil.exists(themeBgPathPng)) {
                            activity.applyWallpaper(themeBgPathPng);
                            return;
                        } else {
                            try {
                                String innerBgPathJpg = Environment.getExternalStorageDirectory().getPath() + "/.ThemePlay/" + themeName + "/wallpaper.jpg";
                                if (FileUtil.exists(innerBgPathJpg)) {
                                    activity.applyWallpaper(innerBgPathJpg);
                                    return;
                                }
                                return;
                            } catch (Exception exception2) {
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                }
            }
            default: {
                // Every kind other than 0 to 14 lands here and resets the crop view to the
                // activity's bitmap.
                WallpaperCropperActivity activity = (WallpaperCropperActivity) target;
                activity.cropImageView.setCropBitmap(activity.bitmap);
                return;
            }
        }
    }
}
