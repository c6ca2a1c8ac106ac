/*
 * Each instance carries one target and a kind, and run casts the target to the type that kind
 * expects. A target of another type makes run throw ClassCastException. Kind 2 commits a
 * preferences editor synchronously, on whatever thread runs it. A kind with no case does nothing.
 */
package com.facebook.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import com.oreo.ad.billing.PrimeActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.WallpaperLocalView;

import java.util.List;

import billing.BillingManager;
import billing.QueryPurchasesTask;
import util.BitmapUtils;

/**
 * Runnable merged by the shrinker, picked by kind; the target's class depends on the kind. Kind 7
 * shows the app-open ad when one is held. Kind 8
 * runs once the billing connection is set up: it queries the prime products of the manager's
 * screen. Kind 14 runs on its own thread: it looks up the installed wallpaper packages (apps that
 * set wallpapers) and lists them on the local wallpapers page. Kind 12 is a category screen's
 * load timeout: it closes the loading dialog and, when no theme has loaded, says so.
 */
public final class e implements Runnable {
    public final Object target;
    public final int kind;

    public e(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            // OpenIdCache.applyEditor: commits an editor on the preferences thread
            case 2:
                ((SharedPreferences.Editor) target).commit();
                break;
            case 7:
                ((com.da.config.AdMobBean) target).showAppOpenAdIfAvailable();
                break;
            case 8: {
                // The SKU lists come from the PrimeActivity the manager was built with, so
                // manager.activity must be a PrimeActivity.
                BillingManager manager = (BillingManager) target;
                PrimeActivity activity = (PrimeActivity) manager.activity;
                // The query task runs on this thread rather than being posted.
                new QueryPurchasesTask(manager, activity.inAppSkus, activity, activity.subsSkus).run();
                break;
            }
            case 14: {
                WallpaperLocalView view = (WallpaperLocalView) target;
                // The package query runs on the calling thread; only the list change and the
                // notify move to the UI thread, where adapter updates must happen.
                PackageManager pm = view.activity.getPackageManager();
                // Flags 0 returns every activity that handles ACTION_SET_WALLPAPER, with no extra
                // filtering.
                List<ResolveInfo> packages = pm.queryIntentActivities(new Intent(Intent.ACTION_SET_WALLPAPER), 0);
                view.activity.runOnUiThread(() -> {
                    view.addLocalWallpapers(pm, packages);
                    view.adapter.notifyDataSetChanged();
                });
                break;
            }
            case 12: {
                ThemeEachCategoryActivity activity = (ThemeEachCategoryActivity) target;
                // The dialog may never have been created, so it is checked for null first.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                // A null themes list shows no toast; only a list that exists and is still empty
                // counts as nothing loaded.
                if (activity.themes != null && activity.themes.isEmpty()) {
                    BitmapUtils.makeToast(activity, Toast.LENGTH_SHORT, "Time out, please check later").show();
                }
                break;
            }
        }
    }
}
