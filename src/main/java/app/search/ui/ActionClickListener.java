/*
 * One click listener whose integer kind chooses which of twelve unrelated click actions runs, with
 * the target object cast to the type that action expects. Kinds 0 to 10 each serve one screen or
 * dialog: analytics, dismissing, leaving a wallpaper preview, returning a selection, launching the
 * style picker, or building the theme filter popup. Any other kind falls through to the theme like
 * toggle. Kind and target are fixed in the constructor, so a target of the wrong type for its kind
 * fails with a ClassCastException only when the view is clicked.
 */
package app.search.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.example.search.SearchActivity;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.welrovan.oreo.R;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.sidebar.BubbleTextView;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.util.FlowLayout;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;
import com.liblauncher.freestyle.FreeStyleSettingActivity;
import com.umeng.analytics.MobclickAgent;

import app.icons.RateDialog;
import themetab.FilterConfirmListener;
import themetab.FilterDismissListener;
import themetab.ThemeTabTask;
import com.weather.widget.ClickListener;
import device.DeviceFlags;
import sidebartools.ToolsClickHandler;
import freestylewidget.WidgetView;
import analytics.ListUtil;

/**
 * Both fields are final and public, so one instance always performs the same action on the same
 * object.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                SearchActivity activity = (SearchActivity) target;
                // Only records an analytics event with the activity's context; nothing on screen
                // changes.
                MobclickAgent.onEvent(activity.context, "search_SE_toolbar");
                break;
            }
            case 1: {
                AlertDialog dialog = (AlertDialog) target;
                // A null dialog is skipped, so the click does nothing instead of throwing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                WallpaperPickerActivity activity = (WallpaperPickerActivity) target;
                // Runs only while the preview is showing; after it sets inPreview to false,
                // further clicks do nothing until the preview is shown again.
                if (activity.inPreview) {
                    activity.previewImage.setVisibility(View.GONE);
                    activity.previewTitle.setVisibility(View.GONE);
                    activity.previewButtons.setVisibility(View.GONE);
                    // The scroller is reset to the top before the strip is shown again, so it
                    // reappears at its start and not at the old offset.
                    activity.wallpaperScroller.scrollTo(0, 0);
                    // Removes the first child of the preview container, which assumes the preview
                    // view is at index 0.
                    activity.previewContainer.removeViewAt(0);
                    activity.wallpaperStrip.setVisibility(View.VISIBLE);
                    activity.actionBar.setVisibility(View.VISIBLE);
                    activity.previewMask.setVisibility(View.GONE);
                    activity.inPreview = false;
                }
                break;
            }
            case 3: {
                ChoseAppsActivity activity = (ChoseAppsActivity) target;
                Intent data = new Intent();
                // The caller receives the selected apps as a parcelable list under
                // "intent_key_apps", together with RESULT_OK, and the activity then closes.
                data.putParcelableArrayListExtra("intent_key_apps", activity.selectedApps);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
            }
            case 4: {
                VideoPreviewActivity activity = (VideoPreviewActivity) target;
                activity.finish();
                break;
            }
            case 5: {
                IconShapeSettingActivity activity = (IconShapeSettingActivity) target;
                activity.binding.shapeSwitch.toggle();
                break;
            }
            case 6: {
                RateDialog rateDialog = (RateDialog) target;
                // The later controller, if set, gets the same clicked view first; the dialog is
                // dismissed either way.
                if (null != rateDialog.laterController) {
                    rateDialog.laterController.onClick(v);
                }
                rateDialog.dismiss();
                break;
            }
            case 7: {
                ToolsClickHandler toolsHandler = (ToolsClickHandler) target;
                MobclickAgent.onEvent(toolsHandler.context, "sidebar_click_tools");
                // Logs the tools click, opens the calculator, then logs a second event with the
                // parameter "calc" for this tool.
                BubbleTextView.openCalculator(toolsHandler.context);
                ListUtil.logParam(toolsHandler.context,"new_click_sidebar_tools_bar_para","calc");
                break;
            }
            case 8: {
                FreeStyleSettingActivity activity = (FreeStyleSettingActivity) target;
                int appWidgetId = activity.appWidgetId;
                int iconSize = activity.iconSize;
                // Opens the style picker for result with request code 4003, which the settings
                // activity must match when the result comes back; extra_is_drop_widget is false
                // here, unlike kind 9.
                Intent intent = new Intent(activity, FreeStyleSelectStyleActivity.class);
                intent.putExtra("appWidgetId", appWidgetId);
                intent.putExtra("extra_is_drop_widget", false);
                intent.putExtra("extra_desktop_icon_size", iconSize);
                activity.startActivityForResult(intent, 4003);
                break;
            }
            case 9: {
                WidgetView widgetView = (WidgetView) target;
                // The icon size is a fixed 48 dp turned into pixels for this display; at density
                // 3.0 that is 144.
                int iconSize = DeviceFlags.dpToPx(48f, widgetView.getResources().
                        getDisplayMetrics());
                // to start select style activity
                Context context = widgetView.getContext();
                Intent intent = new Intent(context, FreeStyleSelectStyleActivity.class);
                intent.putExtra("appWidgetId", widgetView.appWidgetId);
                intent.putExtra("extra_is_drop_widget", true);
                intent.putExtra("extra_desktop_icon_size", iconSize);
                // Started without a result and with extra_is_drop_widget true, so it is told the
                // widget comes from the one just placed.
                context.startActivity(intent);
                break;
            }
            case 10: {
                NewThemeTabActivity activity = (NewThemeTabActivity) target;
                // The popup is 90% of the display width and 1.4 times as tall as it is wide: a
                // 1080 px display gives 972 by 1360 px.
                int width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.9f);
                int height = (int) (width * 1.4f);

                View layout = LayoutInflater.from(activity).inflate(R.layout.new_theme_filter_popup, activity.rootLayout, false);
                LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.pop_filter_bottom);
                TextView cancel = (TextView) layout.findViewById(R.id.pop_filter_bottom_cancel);
                TextView confirm = (TextView) layout.findViewById(R.id.pop_filter_bottom_confirm);

                FlowLayout flStyle  = (FlowLayout) layout.findViewById(R.id.pop_filter_style_fl);
                FlowLayout flShape  = (FlowLayout) layout.findViewById(R.id.pop_filter_shape_fl);
                FlowLayout flColor  = (FlowLayout) layout.findViewById(R.id.pop_filter_color_fl);
                FlowLayout flLife   = (FlowLayout) layout.findViewById(R.id.pop_filter_life_fl);

                // The four selections are cleared first so none is carried over from an earlier
                // popup when no checked label matches it.
                activity.selectedStyle = null;
                activity.selectedShape = null;
                activity.selectedColor = null;
                activity.selectedLife = null;
                //根据点击过滤恢复点击状态
                for (int i = 0; i < activity.checkedLabels.size(); i++){
                    String label = activity.checkedLabels.get(i);
                    boolean flag = false;

                    for(int index = 0; index < activity.styleLabels.size(); index++){
                        if (label.equals(activity.styleLabels.get(index))) {
                            activity.selectedStyle = index + "";
                            flag = true;
                            break;
                        }
                    }

                    if(!flag){
                        for(int index = 0; index < activity.shapeLabels.size(); index++){
                            if (label.equals(activity.shapeLabels.get(index))) {
                                activity.selectedShape = index + "";
                                flag = true;
                                break;
                            }
                        }
                    }

                    if(!flag){
                        for(int index = 0; index < activity.colorLabels.size(); index++){
                            if (label.equals(activity.colorLabels.get(index))) {
                                activity.selectedColor = index + "";
                                flag = true;
                                break;
                            }
                        }
                    }

                    if(!flag){
                        for(int index = 0; index < activity.lifeLabels.size(); index++){
                            if (label.equals(activity.lifeLabels.get(index))) {
                                activity.selectedLife = index + "";
                                break;
                            }
                        }
                    }
                }

                // Each flow layout is built from its label list with the restored index, so the
                // earlier matches decide which chip starts selected.
                activity.initFlowLayout(activity.styleLabels, flStyle, activity.selectedStyle);
                activity.initFlowLayout(activity.shapeLabels, flShape, activity.selectedShape);
                activity.initFlowLayout(activity.colorLabels, flColor, activity.selectedColor);
                activity.initFlowLayout(activity.lifeLabels, flLife, activity.selectedLife);

                // The bottom bar height is the popup height divided by 9.66: 1360 px gives 140 px.
                linearLayout.getLayoutParams().height = (int) (height / 9.66f);

                // The last argument makes the popup focusable; with the transparent background and
                // outside touch enabled, a tap outside dismisses it.
                final PopupWindow popupWindow = new PopupWindow(layout, width, height, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setAnimationStyle(R.style.animTranslate);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.showAtLocation(activity.rootLayout, Gravity.CENTER, 0, 0);

                // A new background thread starts each time the popup opens.
                new Thread(new ThemeTabTask(activity, true)).start();

                // Listeners are set after showing; the dismiss listener also runs when the popup
                // closes by an outside tap, not only by confirm or cancel.
                confirm.setOnClickListener(new FilterConfirmListener(activity, flStyle, flShape, flColor, flLife, popupWindow));
                cancel.setOnClickListener(new ClickListener(popupWindow, 6));
                popupWindow.setOnDismissListener(new FilterDismissListener(activity));
                break;
            }
            // Like toggle. State and count are reread from storage under the name when zipUrl is
            // set (an online theme), otherwise under the package, so the toggle works from stored
            // values, not from the screen.
            default: { // Like
                ThemeApplyActivity activity = (ThemeApplyActivity) target;
                if (activity.themeData.zipUrl != null) {
                    activity.likeCount = com.welrovan.theme.ThemeUtil.getThemeLikeNum(activity, activity.themeData.likeCount, activity.themeData.name);
                    activity.liked = com.welrovan.theme.ThemeUtil.getThemeIsLike(activity, activity.themeData.name);
                } else {
                    activity.likeCount = com.welrovan.theme.ThemeUtil.getThemeLikeNum(activity, activity.themeData.localLikeCount, activity.themeData.packageName);
                    activity.liked = com.welrovan.theme.ThemeUtil.getThemeIsLike(activity, activity.themeData.packageName);
                }

                // Liking shows and stores the reread count plus one and marks the theme liked;
                // unliking does the same with minus one. A stored count of 5 not yet liked becomes
                // 6 on screen, in storage and in themeData.
                if (!activity.liked) {
                    com.welrovan.theme.ThemeUtil.setLikeNumAdd(activity.themeData);
                    activity.binding.likeCountText.setText(String.valueOf(activity.likeCount + 1));
                    if (activity.themeData.zipUrl != null) {
                        com.welrovan.theme.ThemeUtil.setThemeLikeNum(activity, activity.likeCount + 1, activity.themeData.name);
                    } else {
                        com.welrovan.theme.ThemeUtil.setThemeLikeNum(activity, activity.likeCount + 1, activity.themeData.packageName);
                    }
                    if (activity.themeData.zipUrl != null) {
                        // The new count goes into likeCount for an online theme and into
                        // localLikeCount otherwise, matching the field it was read from above.
                        activity.themeData.likeCount = activity.likeCount + 1;
                    } else {
                        activity.themeData.localLikeCount = activity.likeCount + 1;
                    }
                    activity.binding.loveIcon.setImageResource(R.drawable.ic_love_selected);
                    if (activity.themeData.zipUrl != null) {
                        com.welrovan.theme.ThemeUtil.setThemeIsLike(activity, activity.themeData.name, true);
                    } else {
                        com.welrovan.theme.ThemeUtil.setThemeIsLike(activity, activity.themeData.packageName, true);
                    }
                    activity.themeData.isLiked = true;
                } else {
                    com.welrovan.theme.ThemeUtil.setLikeNumMin(activity.themeData);
                    activity.binding.likeCountText.setText(String.valueOf(activity.likeCount - 1));
                    if (activity.themeData.zipUrl != null) {
                        com.welrovan.theme.ThemeUtil.setThemeLikeNum(activity, activity.likeCount - 1, activity.themeData.name);
                    } else {
                        com.welrovan.theme.ThemeUtil.setThemeLikeNum(activity, activity.likeCount - 1, activity.themeData.packageName);
                    }
                    if (activity.themeData.zipUrl != null) {
                        activity.themeData.likeCount = activity.likeCount - 1;
                    } else {
                        activity.themeData.localLikeCount = activity.likeCount - 1;
                    }
                    activity.binding.loveIcon.setImageResource(R.drawable.ic_love);
                    if (activity.themeData.zipUrl != null) {
                        com.welrovan.theme.ThemeUtil.setThemeIsLike(activity, activity.themeData.name, false);
                    } else {
                        com.welrovan.theme.ThemeUtil.setThemeIsLike(activity, activity.themeData.packageName, false);
                    }
                    activity.themeData.isLiked = false;
                }
            }
        }
    }
}
