package androidx.constraintlayout.helper.widget;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceControlViewHost;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.DemoStepRunnable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ComputableLiveData;
import androidx.window.area.WindowAreaSessionCallback;

import com.welrovan.auto.wallpaper.render.DemoRenderController;
import com.welrovan.auto.wallpaper.render.MuzeiBlurRenderer;
import com.welrovan.oreo.R;
import com.oreo.launcher.allapps.AllAppsContainerView;
import com.oreo.launcher.flip.FlipWidgetConfigBottomSheet;
import com.weather.widget.WidgetWeatherActivity;

import favorites.AppChangeListener;
import favorites.FavoriteItem;
import favorites.FavoritesDatabase;

import util.DeviceFlags;
import util.WallpaperChangeListener;

import wallpaper.WallpaperLoader;

import java.util.ArrayList;

/**
 * Single Runnable that dispatches on a. b_3 must be of the type its case casts to, otherwise run()
 * throws ClassCastException.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final Object b_3;

    public a_2(Object target, int i) {
        this.a = i;
        this.b_3 = target;
    }

    // Runs the action selected by the id against the stored target
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 1:
                ((ContentLoadingProgressBar) this.b_3).hide();
                break;
            case 2:
                ((ComputableLiveData) this.b_3).invalidate();
                break;
            case 3:
                ((WindowAreaSessionCallback) this.b_3).onSessionEnded(new IllegalArgumentException("Invalid WindowAreaInfo token"));
                break;
            case 5:
                ((View) this.b_3).setVisibility(4);
                break;
            case 6:
                DemoRenderController demoRenderController = (DemoRenderController) this.b_3;
                demoRenderController.renderer.setBlurred(false, false);
                // Unblurs immediately, then schedules a follow-up 6000 ms later.
                demoRenderController.handler.postDelayed(new DemoStepRunnable(demoRenderController, 16), 6000L);
                break;
            case 7:
                ((MuzeiBlurRenderer) this.b_3).refresh();
                break;
            case 8:
                FlipWidgetConfigBottomSheet.runDeferred((FlipWidgetConfigBottomSheet) this.b_3);
                break;
            case 9:
                ((SurfaceControlViewHost) this.b_3).release();
                break;
            case 10:
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) this.b_3;
                widgetWeatherActivity.loadingView.setVisibility(4);
                widgetWeatherActivity.updateWeather();
                break;
            case 12:
                FavoritesDatabase favoritesDatabase = (FavoritesDatabase) this.b_3;
                Cursor cursorQuery = null;
                try {
                    // If the query throws, the cursor stays null and the list below is cleared and
                    // left empty.
                    cursorQuery = favoritesDatabase.dbHelper.getReadableDatabase().query("favorite", null, null, null, null, null, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The list is cleared and refilled under its own monitor, so readers locking on it
                // never see a partial list.
                synchronized (favoritesDatabase.favorites) {
                    favoritesDatabase.favorites.clear();
                    if (cursorQuery != null && cursorQuery.moveToFirst()) {
                        do {
                            // getColumnIndex returns -1 for a missing column.
                            int columnIndex = cursorQuery.getColumnIndex("_id");
                            int columnIndex2 = cursorQuery.getColumnIndex("componentname");
                            int columnIndex3 = cursorQuery.getColumnIndex("package");
                            int columnIndex4 = cursorQuery.getColumnIndex("installed");
                            int columnIndex5 = cursorQuery.getColumnIndex("count");
                            int columnIndex6 = cursorQuery.getColumnIndex("lastAccess");
                            String string = cursorQuery.getString(columnIndex2);
                            ComponentName componentNameUnflattenFromString = ComponentName.unflattenFromString(string);
                            // Rows whose component name does not parse are skipped.
                            if (componentNameUnflattenFromString != null) {
                                FavoriteItem favoriteItem = new FavoriteItem(componentNameUnflattenFromString);
                                favoriteItem.id = cursorQuery.getInt(columnIndex);
                                favoriteItem.componentName = ComponentName.unflattenFromString(string);
                                favoriteItem.packageName = cursorQuery.getString(columnIndex3);
                                favoriteItem.count = cursorQuery.getInt(columnIndex5);
                                favoriteItem.installed = cursorQuery.getLong(columnIndex4);
                                favoriteItem.lastAccess = cursorQuery.getLong(columnIndex6);
                                favoritesDatabase.favorites.add(favoriteItem);
                            }
                        } while (cursorQuery.moveToNext());
                    }
                    if (cursorQuery != null) {
                        try {
                            cursorQuery.close();
                        } catch (Exception unused) {
                        }
                    }
                }
                ArrayList listeners = favoritesDatabase.listeners;
                // The size is read once. Listeners added during notification are not called this
                // round.
                int listenerCount = listeners.size();
                int index = 0;
                while (index < listenerCount) {
                    Object listener = listeners.get(index);
                    index++;
                    // Every registered listener must be an AllAppsContainerView. Listeners run
                    // after the list lock is released.
                    AllAppsContainerView allAppsContainerView = (AllAppsContainerView) ((AppChangeListener) listener);
                    allAppsContainerView.onRecentChange();
                    allAppsContainerView.onAppInstallChange();
                }
                break;
            case 13:
                ((WallpaperChangeListener) this.b_3).onWallpaperChange();
                break;
            default:
                WallpaperLoader wallpaperLoader = (WallpaperLoader) this.b_3;
                // Any failure in this case, including errors, ends it silently through the outer
                // catch, and the final update is then skipped.
                try {
                    Context context = wallpaperLoader.context;
                    Activity activity = context instanceof Activity ? (Activity) context : null;
                    // Set when the default image had to stand in, in which case the result is not saved
                    boolean usedFallback;
                    Bitmap result;
                    // Loading and blurring run while holding the loader's monitor. Saving and the
                    // final update run after it is released.
                    synchronized (wallpaperLoader) {
                        Bitmap source = wallpaperLoader.pendingBitmap;
                        if (source == null) {
                            WallpaperManager wallpaperManager = wallpaperLoader.wallpaperManager;
                            usedFallback = true;
                            boolean isLiveWallpaper = wallpaperManager != null && wallpaperManager.getWallpaperInfo() != null;
                            Bitmap storedBitmap = WallpaperLoader.loadStoredWallpaper(wallpaperLoader.context);
                            // With a live wallpaper, the skip flag set, or a stored bitmap, the
                            // stored image, or else the default image, is shown unblurred. The
                            // case then returns without saving.
                            if (isLiveWallpaper || DeviceFlags.SKIP_WALLPAPER_BLUR || storedBitmap != null) {
                                if (storedBitmap == null) {
                                    storedBitmap = BitmapFactory.decodeResource(wallpaperLoader.context.getResources(), R.drawable.wallpaper_default);
                                    Display defaultDisplay2 = ((WindowManager) wallpaperLoader.context.getSystemService("window")).getDefaultDisplay();
                                    if (DeviceFlags.USE_REAL_METRICS) {
                                        defaultDisplay2.getRealMetrics(wallpaperLoader.displayMetrics);
                                    } else {
                                        defaultDisplay2.getMetrics(wallpaperLoader.displayMetrics);
                                    }
                                    DisplayMetrics displayMetrics2 = wallpaperLoader.displayMetrics;
                                    int i5 = displayMetrics2.widthPixels;
                                    int i6 = displayMetrics2.heightPixels;
                                    // A factor is non-zero only when the display exceeds the
                                    // bitmap on that axis. A bitmap at least as large as the
                                    // display on both axes is used as is.
                                    float f5 = i5 > storedBitmap.getWidth() ? (float) i5 / storedBitmap.getWidth() : 0.0f;
                                    float f6 = i6 > storedBitmap.getHeight() ? (float) i6 / storedBitmap.getHeight() : 0.0f;
                                    float fMax3 = Math.max(f5, f6);
                                    if (fMax3 > 0.0f) {
                                        int i7 = (int) (storedBitmap.getWidth() * fMax3);
                                        int i8 = (int) (storedBitmap.getHeight() * fMax3);
                                        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(storedBitmap, i7, i8, false);
                                        // Bitmap at the display size. The scaled image is centred
                                        // on it and cropped on the longer axis.
                                        storedBitmap = Bitmap.createBitmap(i5, i6, Bitmap.Config.ARGB_8888);
                                        Canvas canvas2 = new Canvas();
                                        canvas2.setBitmap(storedBitmap);
                                        // 3 is ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG.
                                        Paint paint2 = new Paint(3);
                                        if (f5 > f6) {
                                            canvas2.drawBitmap(bitmapCreateScaledBitmap, 0.0f, (i6 - i8) * 0.5f, paint2);
                                        } else {
                                            canvas2.drawBitmap(bitmapCreateScaledBitmap, (i5 - i7) * 0.5f, 0.0f, paint2);
                                        }
                                    }
                                }
                                wallpaperLoader.wallpaperBitmap = storedBitmap;
                                try {
                                    if (activity != null) {
                                        // With an Activity context the update runs on its UI
                                        // thread. Otherwise it goes through the handler, and with
                                        // no handler no update is posted.
                                        activity.runOnUiThread(wallpaperLoader.updateRunnable);
                                    } else {
                                        Handler handler = wallpaperLoader.handler;
                                        if (handler != null) {
                                            handler.post(wallpaperLoader.updateRunnable);
                                        }
                                    }
                                } catch (Throwable unused2) {
                                }
                                return;
                            }
                            // Keep the blur radius within 3..25
                            wallpaperLoader.blurRadius = Math.max(3, Math.min(wallpaperLoader.blurRadius, 25));
                            try {
                                // Fails for a drawable that is not a BitmapDrawable. The default
                                // image is then used and usedFallback stays true, so the result is
                                // not saved.
                                source = ((BitmapDrawable) wallpaperLoader.wallpaperManager.getDrawable()).getBitmap();
                                usedFallback = false;
                            } catch (Exception ex) {
                                source = BitmapFactory.decodeResource(wallpaperLoader.context.getResources(), R.drawable.wallpaper_default);
                            }
                        } else {
                            usedFallback = false;
                        }
                        Display defaultDisplay = ((WindowManager) wallpaperLoader.context.getSystemService("window")).getDefaultDisplay();
                        if (DeviceFlags.USE_REAL_METRICS) {
                            defaultDisplay.getRealMetrics(wallpaperLoader.displayMetrics);
                        } else {
                            defaultDisplay.getMetrics(wallpaperLoader.displayMetrics);
                        }
                        DisplayMetrics displayMetrics = wallpaperLoader.displayMetrics;
                        int i3 = displayMetrics.widthPixels;
                        int i4 = displayMetrics.heightPixels;
                        float fMax = i3 > source.getWidth() ? (float) i3 / source.getWidth() : 0.0f;
                        float f3 = i4 > source.getHeight() ? (float) i4 / source.getHeight() : 0.0f;
                        // A 1080x2340 display and a 720x1280 bitmap give factors 1.5 and 1.828125.
                        // Scaling by 1.828125 gives 1316x2340, drawn at x = (1080 - 1316) * 0.5 =
                        // -118.
                        float fMax2 = Math.max(fMax, f3);
                        if (fMax2 > 0.0f) {
                            int scaledWidth = (int) (source.getWidth() * fMax2);
                            int scaledHeight = (int) (source.getHeight() * fMax2);
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, false);
                            source = Bitmap.createBitmap(i3, i4, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas();
                            canvas.setBitmap(source);
                            Paint paint = new Paint(3);
                            if (fMax > f3) {
                                canvas.drawBitmap(scaledBitmap, 0.0f, (i4 - scaledHeight) * 0.5f, paint);
                            } else {
                                canvas.drawBitmap(scaledBitmap, (i3 - scaledWidth) * 0.5f, 0.0f, paint);
                            }
                        }
                        source.getWidth();
                        // The update posted next sees no wallpaper bitmap while the blur is
                        // running.
                        wallpaperLoader.wallpaperBitmap = null;
                        if (activity != null) {
                            activity.runOnUiThread(wallpaperLoader.updateRunnable);
                        } else {
                            Handler handler = wallpaperLoader.handler;
                            if (handler != null) {
                                handler.post(wallpaperLoader.updateRunnable);
                            }
                        }
                        wallpaperLoader.wallpaperBitmap = wallpaperLoader.blur(source);
                        // When the blur returns null, a full-size ARGB_4444 bitmap filled with the
                        // paint color becomes maskBitmap. wallpaperBitmap stays null, so nothing
                        // is saved.
                        if (wallpaperLoader.wallpaperBitmap == null) {
                            int width = source.getWidth();
                            int height = source.getHeight();
                            Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                            wallpaperLoader.canvas.setBitmap(bitmapCreateBitmap2);
                            wallpaperLoader.path.moveTo(0.0f, 0.0f);
                            wallpaperLoader.path.lineTo(0.0f, height);
                            wallpaperLoader.path.lineTo(width, height);
                            wallpaperLoader.path.lineTo(width, 0.0f);
                            wallpaperLoader.paint.setXfermode(null);
                            wallpaperLoader.paint.setColor(1174405119);
                            wallpaperLoader.canvas.drawPath(wallpaperLoader.path, wallpaperLoader.paint);
                            wallpaperLoader.maskBitmap = bitmapCreateBitmap2;
                        }
                        result = wallpaperLoader.wallpaperBitmap;
                    }
                    // Only a successfully blurred, non-fallback result is saved. The save runs on
                    // a new thread when on the main thread, and inline off it.
                    if (result != null && !usedFallback) {
                        try {
                            androidx.browser.trusted.WallpaperSaveRunnable saveTask = new androidx.browser.trusted.WallpaperSaveRunnable(27, wallpaperLoader.context, result);
                            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                                new Thread(saveTask).start();
                            } else {
                                saveTask.run();
                            }
                            // Cleared only after the save has started without throwing.
                            wallpaperLoader.pendingBitmap = null;
                        } catch (Throwable unused3) {
                        }
                    }
                    if (activity != null) {
                        activity.runOnUiThread(wallpaperLoader.updateRunnable);
                    } else {
                        Handler handler3 = wallpaperLoader.handler;
                        if (handler3 != null) {
                            handler3.post(wallpaperLoader.updateRunnable);
                        }
                    }
                } catch (Throwable unused4) {
                }
                break;
        }
    }
}
