/*
 * Runs one of several jobs on a stored target, chosen by kind: replaying the guide animation,
 * firing a delayed long press, fetching and posting weather, loading saved top sites into the
 * search screen, redrawing a ripple, shutting down tile decoding, loading an ad, or closing a
 * wallpaper wait dialog. The weather branch requests and parses the data, then hands the result to
 * the activity's handler as message 105. The tile branch stops the decode thread and waits for it
 * before emptying the tile queues under the manager's lock and recycling every tile bitmap.
 */
package app.launcher.tasks;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.AdStats;
import com.android.billingclient.api.q_2;
import com.android.photos.views.TiledImageView;
import com.example.search.SearchActivity;
import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.weather.widget.LongPressChecker;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WeatherLoader;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;
import java.util.ArrayList;

import rounded.corners.roundcorner.Views.RippleView;

import app.ads.FacebookAd;
import common.ObjectHolder;
import helpers.ListUtil;
import signal.StopSignal;
import sites.TopSitesAdapter;
import tiles.Tile;
import tiles.TileManager;

import util.BitmapUtils;

/**
 * Dispatches on kind like the other task runnables. The target must match each kind's cast, and
 * other kinds only set the stop flag.
 */
public final class ControlRunnable implements Runnable {
    /**
     * Kind 6 has no case and so falls into the stop-flag group.
     */
    public final int kind;
    public final Object target;

    public ControlRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        String content = null;
        switch (this.kind) {
            case 0:
                GuideSetDefaultView guideSetDefaultView = ((NavigationClickListener) this.target).guideView;
                // Same replay rule as the guide: a count of 0 does nothing; otherwise each run
                // starts the set once and uses up one repeat.
                if (guideSetDefaultView.repeatCount != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    guideSetDefaultView.repeatCount--;
                    return;
                }
                return;
            case 1:
                LongPressChecker longPressChecker = (LongPressChecker) this.target;
                // The long press fires only while the view is long-clickable, attached, focused
                // and not yet long-pressed; a successful performLongClick clears the pressed look
                // and sets longPressed, so running again does nothing.
                if (longPressChecker.view.isLongClickable() && longPressChecker.view.getParent() != null) {
                    View view = longPressChecker.view;
                    if (longPressChecker.view.hasWindowFocus() && !longPressChecker.longPressed && view.performLongClick()) {
                        view.setPressed(false);
                        longPressChecker.longPressed = true;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                WeatherLoader weatherLoader = (WeatherLoader) this.target;
                try {
                    // An exception from the request or the parse is printed and nothing is sent; a
                    // null parse result is still sent below as a message with a null obj.
                    WeatherInfo weatherInfo = ListUtil.parseWeather(WidgetWeatherActivity.requestWeather(weatherLoader.activity.weatherUrl));
                    WidgetWeatherActivity widgetWeatherActivity = weatherLoader.activity;
                    try {
                        // A non-empty saved city name replaces the parsed one, and its city id is
                        // copied along with it.
                        if (weatherInfo != null && !TextUtils.isEmpty(widgetWeatherActivity.location.cityName)) {
                            weatherInfo.cityName = widgetWeatherActivity.location.cityName;
                            weatherInfo.cityId = widgetWeatherActivity.location.cityId;
                        }
                        // Message.obtain takes a message from the shared pool; what 105 lets the
                        // activity's handler recognise a weather result.
                        Message message = Message.obtain();
                        message.what = 105;
                        message.obj = weatherInfo;
                        widgetWeatherActivity.handler.sendMessage(message);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                ObjectHolder holder = (ObjectHolder) this.target;
                File topSitesFile = BitmapUtils.getFile((SearchActivity) holder.value, "TopSites.txt");
                if (topSitesFile != null) {
                    content = BitmapUtils.readFile(topSitesFile);
                }
                // A missing or empty TopSites.txt hides the layout.
                if (TextUtils.isEmpty(content)) {
                    ((SearchActivity) holder.value).binding.topSitesLayout.setVisibility(View.GONE);
                    return;
                }
                SearchActivity searchActivity = (SearchActivity) holder.value;
                // The parsed list is shared with the adapter, which is then
                // told to redraw.
                searchActivity.binding.topSitesLayout.setVisibility(View.VISIBLE);
                searchActivity.topSites = BitmapUtils.parseSites(content);
                TopSitesAdapter adapter = searchActivity.topSitesAdapter;
                adapter.items = searchActivity.topSites;
                adapter.notifyDataSetChanged();
                return;
            case 4:
                ((RippleView) this.target).invalidate();
                return;
            case 5:
                TileManager tileManager = ((TiledImageView) this.target).renderer.tileManager;
                // The stop flag is set before the interrupt, so the decode thread can see it once
                // it wakes.
                tileManager.stopped = true;
                Thread thread = tileManager.decodeThread;
                thread.interrupt();
                try {
                    // Waits for the decode thread to end; if this wait is itself interrupted, the
                    // interrupt is ignored and cleanup goes on.
                    thread.join();
                } catch (InterruptedException unused) {
                }
                synchronized (tileManager.lock) {
                    // Clearing the heads of the decode and upload queues discards their pending
                    // tiles; the recycle queue is then popped one tile at a time through next
                    // links, and each tile is reset and its bitmap recycled.
                    tileManager.decodeQueue.b = null;
                    tileManager.uploadQueue.b = null;
                    q_2 recycleQueue = tileManager.recycleQueue;
                    Tile tile = (Tile) recycleQueue.b;
                    if (tile != null) {
                        recycleQueue.b = tile.next;
                    }
                    while (tile != null) {
                        tile.reset();
                        if (tile.bitmap != null) {
                            tile.recycleBitmap();
                        }
                        q_2 queue = tileManager.recycleQueue;
                        tile = (Tile) queue.b;
                        if (tile != null) {
                            queue.b = tile.next;
                        }
                    }
                }
                // Active tiles are reset and their bitmaps freed outside the lock, after which the
                // map is emptied and the tile range set to zero.
                int size = tileManager.activeTiles.size();
                for (int index = 0; index < size; index++) {
                    Tile activeTile = (Tile) tileManager.activeTiles.valueAt(index);
                    activeTile.reset();
                    if (activeTile.bitmap != null) {
                        activeTile.recycleBitmap();
                    }
                }
                tileManager.activeTiles.clear();
                tileManager.tileRange.set(0, 0, 0, 0);
                // Drains the static pool until acquire returns null, dropping every pooled tile.
                while (TileManager.tilePool.acquire() != null) {
                }
                return;
            case 7:
                ((FacebookAd) this.target).load(AdStats.appContext);
                return;
            case 8:
                int defaultFlag = WallpaperEachCategoryActivity.DEFAULT_FLAG;
                WallpaperEachCategoryActivity wallpaperEachCategoryActivity = (WallpaperEachCategoryActivity) this.target;
                Dialog dialog = wallpaperEachCategoryActivity.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ArrayList wallpapers = wallpaperEachCategoryActivity.wallpapers;
                // A null list shows nothing; only a list that exists and is empty shows the
                // timeout toast.
                if (wallpapers != null && wallpapers.size() <= 0) {
                    BitmapUtils.makeToast(wallpaperEachCategoryActivity, Toast.LENGTH_SHORT, "Time out, please check later").show();
                    return;
                }
                return;
            default:
                ((StopSignal) this.target).stopped = true;
                return;
        }
    }
}
