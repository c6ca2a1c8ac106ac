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
import com.welrovan.sidebar.SidebarToolShortcuts;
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
 * Click listener for many unrelated screens. kind selects the branch and target is cast to that
 * branch's type, so a mismatched pair throws ClassCastException on click.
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
            // Only records an analytics event; nothing on screen changes.
            case 0: {
                SearchActivity mActivity = (SearchActivity) target;
                MobclickAgent.onEvent(mActivity.context, "search_SE_toolbar");
                break;
            }
            case 1: {
                AlertDialog mAlertDialog = (AlertDialog) target;
                // A null dialog is skipped rather than dereferenced.
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                }
                break;
            }
            // Acts only while inPreview is set, so a repeat click does nothing. removeViewAt(0)
            // assumes the preview view sits first in previewContainer. The strip and action bar
            // come back, and the flag is cleared last.
            case 2: {
                WallpaperPickerActivity mActivity = (WallpaperPickerActivity) target;
                if (mActivity.inPreview) {
                    mActivity.previewImage.setVisibility(View.GONE);
                    mActivity.previewTitle.setVisibility(View.GONE);
                    mActivity.previewButtons.setVisibility(View.GONE);
                    mActivity.wallpaperScroller.scrollTo(0, 0);
                    mActivity.previewContainer.removeViewAt(0);
                    mActivity.wallpaperStrip.setVisibility(View.VISIBLE);
                    mActivity.actionBar.setVisibility(View.VISIBLE);
                    mActivity.previewMask.setVisibility(View.GONE);
                    mActivity.inPreview = false;
                }
                break;
            }
            case 3: {
                ChoseAppsActivity mActivity = (ChoseAppsActivity) target;
                Intent data = new Intent();
                data.putParcelableArrayListExtra("intent_key_apps", mActivity.selectedApps);
                // The result is set before finish so the caller receives the selected apps under
                // "intent_key_apps".
                mActivity.setResult(Activity.RESULT_OK, data);
                mActivity.finish();
                break;
            }
            case 4: {
                VideoPreviewActivity mActivity = (VideoPreviewActivity) target;
                mActivity.finish();
                break;
            }
            case 5: {
                IconShapeSettingActivity mActivity = (IconShapeSettingActivity) target;
                mActivity.binding.shapeSwitch.toggle();
                break;
            }
            // The controller sees the click first when present; the dialog is dismissed either
            // way.
            case 6: {
                RateDialog rateDialog = (RateDialog) target;
                if (null != rateDialog.laterController) {
                    rateDialog.laterController.onClick(v);
                }
                rateDialog.dismiss();
                break;
            }
            case 7: {
                ToolsClickHandler mHandler = (ToolsClickHandler) target;
                MobclickAgent.onEvent(mHandler.context, "sidebar_click_tools");
                SidebarToolShortcuts.openCalculator(mHandler.context);
                // Opens the calculator and reports the click twice, once as an analytics event and
                // once with the "calc" parameter.
                ListUtil.logParam(mHandler.context,"new_click_sidebar_tools_bar_para","calc");
                break;
            }
            // Opens the style picker for an existing widget: extra_is_drop_widget is false, and
            // the activity's own icon size is passed. The reply arrives in onActivityResult with
            // request code 4003.
            case 8: {
                FreeStyleSettingActivity mActivity = (FreeStyleSettingActivity) target;
                int appWidgetId = mActivity.appWidgetId;
                int iconSize = mActivity.iconSize;
                Intent intent = new Intent(mActivity, FreeStyleSelectStyleActivity.class);
                intent.putExtra("appWidgetId", appWidgetId);
                intent.putExtra("extra_is_drop_widget", false);
                intent.putExtra("extra_desktop_icon_size", iconSize);
                mActivity.startActivityForResult(intent, 4003);
                break;
            }
            // Same picker for a widget dropped on the desktop: the flag is true and no result is
            // expected.
            case 9: {
                WidgetView widgetView = (WidgetView) target;
                // The icon size is fixed at 48dp converted for this display, for example 144 px at
                // density 3.0.
                int iconSize = DeviceFlags.dpToPx(48f, widgetView.getResources().
                        getDisplayMetrics());
                // to start select style activity
                Context context = widgetView.getContext();
                Intent intent = new Intent(context, FreeStyleSelectStyleActivity.class);
                intent.putExtra("appWidgetId", widgetView.appWidgetId);
                intent.putExtra("extra_is_drop_widget", true);
                intent.putExtra("extra_desktop_icon_size", iconSize);
                // startActivity is called on the view's context, so no result comes back here.
                context.startActivity(intent);
                break;
            }
            case 10: {
                NewThemeTabActivity activity = (NewThemeTabActivity) target;
                // The popup is 90% of the screen width and 1.4 times that tall. For example, a
                // 1080 px screen gives 972 x 1360.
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

                // Selections are cleared, then rebuilt from checkedLabels, so a group whose labels
                // match nothing stays unselected.
                activity.selectedStyle = null;
                activity.selectedShape = null;
                activity.selectedColor = null;
                activity.selectedLife = null;
                //根据点击过滤恢复点击状态
                for (int i = 0; i < activity.checkedLabels.size(); i++){
                    String label = activity.checkedLabels.get(i);
                    boolean flag = false;

                    // Each label is matched against style, then shape, colour and life lists. The
                    // first list holding it wins and the rest are skipped. The selection is stored
                    // as the index in string form, so the third style gives "2". If two checked
                    // labels fall in one group, the later one wins.
                    for(int z = 0; z < activity.styleLabels.size(); z++){
                        if (label.equals(activity.styleLabels.get(z))) {
                            activity.selectedStyle = z + "";
                            flag = true;
                            break;
                        }
                    }

                    if(!flag){
                        for(int z = 0; z < activity.shapeLabels.size(); z++){
                            if (label.equals(activity.shapeLabels.get(z))) {
                                activity.selectedShape = z + "";
                                flag = true;
                                break;
                            }
                        }
                    }

                    if(!flag){
                        for(int z = 0; z < activity.colorLabels.size(); z++){
                            if (label.equals(activity.colorLabels.get(z))) {
                                activity.selectedColor = z + "";
                                flag = true;
                                break;
                            }
                        }
                    }

                    if(!flag){
                        for(int z = 0; z < activity.lifeLabels.size(); z++){
                            if (label.equals(activity.lifeLabels.get(z))) {
                                activity.selectedLife = z + "";
                                break;
                            }
                        }
                    }
                }

                // Runs after the selections are restored, so each flow layout is built with its
                // current choice.
                activity.initFlowLayout(activity.styleLabels, flStyle, activity.selectedStyle);
                activity.initFlowLayout(activity.shapeLabels, flShape, activity.selectedShape);
                activity.initFlowLayout(activity.colorLabels, flColor, activity.selectedColor);
                activity.initFlowLayout(activity.lifeLabels, flLife, activity.selectedLife);

                // The bottom bar height is the popup height / 9.66, for example 1360 gives 140.
                linearLayout.getLayoutParams().height = (int) (height / 9.66f);

                final PopupWindow popupWindow = new PopupWindow(layout, width, height, true);
                // A transparent background together with setOutsideTouchable lets a tap outside
                // close the popup.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setAnimationStyle(R.style.animTranslate);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.showAtLocation(activity.rootLayout, Gravity.CENTER, 0, 0);

                // A new thread is started each time the popup opens.
                new Thread(new ThemeTabTask(activity, true)).start();

                confirm.setOnClickListener(new FilterConfirmListener(activity, flStyle, flShape, flColor, flLife, popupWindow));
                cancel.setOnClickListener(new ClickListener(popupWindow, 6));
                // Every way of closing the popup, whether cancel, confirm or an outside tap,
                // reaches FilterDismissListener.
                popupWindow.setOnDismissListener(new FilterDismissListener(activity));
                break;
            }
            // Like toggle. State and count are reread from storage under the name when zipUrl is
            // set (an online theme), otherwise under the package, so the toggle works from stored
            // values, not from the screen.
            default: { // Like
                ThemeApplyActivity mActivity = (ThemeApplyActivity) target;
                if (mActivity.themeData.zipUrl != null) {
                    mActivity.likeCount = com.welrovan.theme.ThemeUtil.getThemeLikeNum(mActivity, mActivity.themeData.likeCount, mActivity.themeData.name);
                    mActivity.liked = com.welrovan.theme.ThemeUtil.getThemeIsLike(mActivity, mActivity.themeData.name);
                } else {
                    mActivity.likeCount = com.welrovan.theme.ThemeUtil.getThemeLikeNum(mActivity, mActivity.themeData.localLikeCount, mActivity.themeData.packageName);
                    mActivity.liked = com.welrovan.theme.ThemeUtil.getThemeIsLike(mActivity, mActivity.themeData.packageName);
                }

                // Liking adds one and unliking removes one. For example, a stored 10 while not
                // liked becomes 11 and liked. The same new count goes to the text, to storage and
                // to themeData.
                if (!mActivity.liked) {
                    com.welrovan.theme.ThemeUtil.setLikeNumAdd(mActivity.themeData);
                    mActivity.binding.likeCountText.setText(String.valueOf(mActivity.likeCount + 1));
                    if (mActivity.themeData.zipUrl != null) {
                        com.welrovan.theme.ThemeUtil.setThemeLikeNum(mActivity, mActivity.likeCount + 1, mActivity.themeData.name);
                    } else {
                        com.welrovan.theme.ThemeUtil.setThemeLikeNum(mActivity, mActivity.likeCount + 1, mActivity.themeData.packageName);
                    }
                    if (mActivity.themeData.zipUrl != null) {
                        mActivity.themeData.likeCount = mActivity.likeCount + 1;
                    } else {
                        mActivity.themeData.localLikeCount = mActivity.likeCount + 1;
                    }
                    mActivity.binding.loveIcon.setImageResource(R.drawable.ic_love_selected);
                    if (mActivity.themeData.zipUrl != null) {
                        com.welrovan.theme.ThemeUtil.setThemeIsLike(mActivity, mActivity.themeData.name, true);
                    } else {
                        com.welrovan.theme.ThemeUtil.setThemeIsLike(mActivity, mActivity.themeData.packageName, true);
                    }
                    mActivity.themeData.isLiked = true;
                } else {
                    com.welrovan.theme.ThemeUtil.setLikeNumMin(mActivity.themeData);
                    mActivity.binding.likeCountText.setText(String.valueOf(mActivity.likeCount - 1));
                    if (mActivity.themeData.zipUrl != null) {
                        com.welrovan.theme.ThemeUtil.setThemeLikeNum(mActivity, mActivity.likeCount - 1, mActivity.themeData.name);
                    } else {
                        com.welrovan.theme.ThemeUtil.setThemeLikeNum(mActivity, mActivity.likeCount - 1, mActivity.themeData.packageName);
                    }
                    if (mActivity.themeData.zipUrl != null) {
                        mActivity.themeData.likeCount = mActivity.likeCount - 1;
                    } else {
                        mActivity.themeData.localLikeCount = mActivity.likeCount - 1;
                    }
                    mActivity.binding.loveIcon.setImageResource(R.drawable.ic_love);
                    if (mActivity.themeData.zipUrl != null) {
                        com.welrovan.theme.ThemeUtil.setThemeIsLike(mActivity, mActivity.themeData.name, false);
                    } else {
                        com.welrovan.theme.ThemeUtil.setThemeIsLike(mActivity, mActivity.themeData.packageName, false);
                    }
                    mActivity.themeData.isLiked = false;
                }
            }
        }
    }
}
