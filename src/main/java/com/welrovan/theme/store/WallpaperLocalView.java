/*
 * A deprecated tab that lists local theme wallpapers in a grid and forwards images picked
 * elsewhere to WallpaperSetActivity. onCreate registers a receiver for a theme-install-update
 * action, starts a thread, loads local themes into localItems and attaches an adapter plus click
 * and long-click listeners built from this view. addLocalWallpapers turns resolved activities into
 * ThemeData entries in wallpapers, one per package. onDestroy unregisters the receiver once.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;

import androidx.core.content.ContextCompat;

import com.welrovan.oreo.R;
import com.weather.widget.WallpaperReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.ThemeData;

import util.BitmapUtils;

import app.theme.ui.WallpaperLongClickListener;
import wallpaper.LocalWallpaperAdapter;
import wallpaper.LocalItemClickListener;

@Deprecated
public class WallpaperLocalView extends TabView {

    public final Activity activity;
    public static final int DEFAULT_FLAG = 0;
    public GridView gridView;
    public LocalWallpaperAdapter adapter;
    public ArrayList localItems;
    public WallpaperReceiver installReceiver = new WallpaperReceiver(this, 5);
    public ArrayList wallpapers = new ArrayList();
    public ColorDrawable background;
    public final LocalItemClickListener itemClickListener = new LocalItemClickListener(this);
    public final WallpaperLongClickListener itemLongClickListener = new WallpaperLongClickListener(this);


    public WallpaperLocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        LayoutInflater.from(activity).inflate(R.layout.play_wallpaper_online_view, this, true);
    }

    public WallpaperLocalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (Activity) context;
        LayoutInflater.from(activity).inflate(R.layout.play_wallpaper_online_view, this, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with an OK result is handled. A single URI in getData is used as it
        // is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getData() != null) {
                    Intent intent = new Intent(activity, WallpaperSetActivity.class);
                    intent.setData(data.getData());
                    activity.startActivityForResult(intent, 1);
                } else if (data.getData() == null && data.getClipData() != null) {
                    String urlStr = data.getClipData().toString();
                    urlStr = urlStr.replace("ClipData { image/* text/uri-list \"data\" {U:", "");
                    urlStr = urlStr.replace("} }", "");
                    Intent intent = new Intent(activity, WallpaperSetActivity.class);
                    intent.setData(Uri.parse(urlStr));
                    activity.startActivityForResult(intent, 1);
                }
            }
        }
    }


    @Override
    public void onCreate() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_theme_install_update");
        // Not exported, so only this app and the system can deliver this action.
        ContextCompat.registerReceiver(activity, installReceiver, intentFilter,ContextCompat.RECEIVER_NOT_EXPORTED);

        new Thread(new com.facebook.ads.e(this, 14)).start();

        localItems = BitmapUtils.loadLocalThemes();
        // Semi-transparent gray, kept in a field for later use.
        background = new ColorDrawable(Color.parseColor("#55666666"));

        gridView = findViewById(R.id.photo_grid);

        adapter = new LocalWallpaperAdapter(this);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(itemClickListener);
        gridView.setOnItemLongClickListener(itemLongClickListener);
    }

   @Override
    public void onDestroy() {
        // Setting the field to null makes a second onDestroy skip the call instead of
        // unregisterReceiver throwing IllegalArgumentException.
        if (installReceiver != null) {
            activity.unregisterReceiver(installReceiver);
            installReceiver = null;
        }
    }

    /**
     * Adds one ThemeData per resolved activity whose package is not yet in wallpapers. A second
     * ResolveInfo from the same package is skipped, because the first is added before the next is
     * checked.
     */
    public final void addLocalWallpapers(PackageManager pm, List<ResolveInfo> data) {
        ThemeData wallpaperData;
        // data must be non-null. Each item is checked against the whole wallpapers list, so the
        // cost grows with both sizes.
        for (int i = 0; i < data.size(); i++) {
            boolean exist = false;
            ResolveInfo resolveInfo = data.get(i);
            String packageName = resolveInfo.activityInfo.packageName;
            Iterator it = wallpapers.iterator();
            while (it.hasNext()) {
                if (TextUtils.equals(((ThemeData) it.next()).packageName, packageName)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                wallpaperData = new ThemeData();
                wallpaperData.name = resolveInfo.activityInfo.loadLabel(pm).toString();
                wallpaperData.packageName = resolveInfo.activityInfo.packageName;
                // For a label "Ocean" this gives basePath + "Cache/Ocean.jpg". Two packages with
                // the same label share one preview path.
                wallpaperData.previewPath = (new StringBuilder()).append(BitmapUtils.basePath).append("Cache/").append(wallpaperData.name).append(".jpg").toString();
                wallpapers.add(wallpaperData);
            }
        }
    }
}
