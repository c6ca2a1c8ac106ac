/*
 * Runs one of many unrelated small jobs, picked by kind, on whatever thread executes it, and each
 * case casts target to the type it needs, so the creator must pair each kind with a matching
 * object. Most cases make one call on the target. Kind 12 reloads every row of the favorite table
 * into FavoritesDatabase.favorites under that list's lock, then notifies each listener outside it.
 * The default case builds the home wallpaper under the WallpaperLoader's lock: it takes a pending,
 * stored, system or default image, scales it to cover the display and blurs it, posting the
 * loader's updateRunnable before and after the blur and saving a good blur to a file.
 */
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
 * Single Runnable that dispatches on kind. target must be of the type its case casts to, otherwise run()
 * throws ClassCastException.
 */
public final class TargetActionRunnable implements Runnable {
    /**
     * Kinds 4 and 11, like any number without a case, reach the default branch and are treated as
     * a wallpaper job.
     */
    public final int kind;
    /**
     * Not checked for null: a null target passes every cast and fails at the first call made on
     * it.
     */
    public final Object target;

    public TargetActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Runs the action selected by the id against the stored target
    @Override
    public final void run() {
        switch (this.kind) {
            // ContentLoadingProgressBar.hide may hold off hiding until the bar has been shown for
            // its minimum time.
            case 1:
                ((ContentLoadingProgressBar) this.target).hide();
                break;
            // Invalidating makes the live data compute its value again.
            case 2:
                ((ComputableLiveData) this.target).invalidate();
                break;
            // The session callback is told that the session ended, with an
            // IllegalArgumentException as the reason.
            case 3:
                ((WindowAreaSessionCallback) this.target).onSessionEnded(new IllegalArgumentException("Invalid WindowAreaInfo token"));
                break;
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            case 5:
                ((View) this.target).setVisibility(View.INVISIBLE);
                break;
            // The follow-up DemoStepRunnable goes on the controller's own handler, so it runs on
            // that handler's thread.
            case 6:
                DemoRenderController demoRenderController = (DemoRenderController) this.target;
                demoRenderController.renderer.setBlurred(false, false);
                // Unblurs immediately, then schedules a follow-up 6000 ms later.
                demoRenderController.handler.postDelayed(new DemoStepRunnable(demoRenderController, 16), 6000L);
                break;
            case 7:
                ((MuzeiBlurRenderer) this.target).refresh();
                break;
            // Hands off to a static method of the sheet, passing the sheet itself.
            case 8:
                FlipWidgetConfigBottomSheet.runDeferred((FlipWidgetConfigBottomSheet) this.target);
                break;
            // After release the host's surface is gone, and the host is not to be used again.
            case 9:
                ((SurfaceControlViewHost) this.target).release();
                break;
            case 10:
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) this.target;
                // The loading view is hidden before updateWeather starts, not when it finishes.
                widgetWeatherActivity.loadingView.setVisibility(View.INVISIBLE);
                widgetWeatherActivity.updateWeather();
                break;
            // Runs a full-table query on the calling thread, then notifies the listeners on that
            // same thread.
            case 12:
                FavoritesDatabase favoritesDatabase = (FavoritesDatabase) this.target;
                // Declared outside the try so that the locked block can both read it and close it.
                Cursor cursor = null;
                try {
                    // If the query throws, the cursor stays null and the list below is cleared and
                    // left empty.
                    cursor = favoritesDatabase.dbHelper.getReadableDatabase().query("favorite", null, null, null, null, null, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The list is cleared and refilled under its own monitor, so readers locking on it
                // never see a partial list.
                synchronized (favoritesDatabase.favorites) {
                    favoritesDatabase.favorites.clear();
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            // getColumnIndex returns -1 for a missing column.
                            int idColumn = cursor.getColumnIndex("_id");
                            int componentColumn = cursor.getColumnIndex("componentname");
                            int packageColumn = cursor.getColumnIndex("package");
                            int installedColumn = cursor.getColumnIndex("installed");
                            int countColumn = cursor.getColumnIndex("count");
                            int lastAccessColumn = cursor.getColumnIndex("lastAccess");
                            String flattenedName = cursor.getString(componentColumn);
                            // unflattenFromString expects the "package/class" form and gives null
                            // when the string has no slash.
                            ComponentName componentName = ComponentName.unflattenFromString(flattenedName);
                            // Rows whose component name does not parse are skipped.
                            if (componentName != null) {
                                FavoriteItem favoriteItem = new FavoriteItem(componentName);
                                favoriteItem.id = cursor.getInt(idColumn);
                                // The string is parsed a second time, so this object equals the
                                // one given to the constructor but is a separate instance.
                                favoriteItem.componentName = ComponentName.unflattenFromString(flattenedName);
                                favoriteItem.packageName = cursor.getString(packageColumn);
                                favoriteItem.count = cursor.getInt(countColumn);
                                // installed and lastAccess are read as longs, while id and count
                                // are read as ints.
                                favoriteItem.installed = cursor.getLong(installedColumn);
                                favoriteItem.lastAccess = cursor.getLong(lastAccessColumn);
                                favoritesDatabase.favorites.add(favoriteItem);
                            }
                        } while (cursor.moveToNext());
                    }
                    // Closed while the list's lock is still held, after every row has been read.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                // The listener list is read by index without any lock.
                ArrayList listeners = favoritesDatabase.listeners;
                // The size is read once. Listeners added during notification are not called this
                // round.
                int listenerCount = listeners.size();
                int index = 0;
                // With two listeners, indices 0 and 1 are visited, and each gets onRecentChange
                // and then onAppInstallChange.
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
            // Forwards straight to the listener, on the thread that runs this task.
            case 13:
                ((WallpaperChangeListener) this.target).onWallpaperChange();
                break;
            // Ends in one of three ways: an unblurred stored or default image with no save, a
            // blurred image that is saved, or, when the blur gives null, a mask bitmap and no
            // save.
            default:
                WallpaperLoader wallpaperLoader = (WallpaperLoader) this.target;
                // Any failure in this case, including errors, ends it silently through the outer
                // catch, and the final update is then skipped.
                try {
                    // The context decides how updates are delivered: on an Activity's UI thread,
                    // or else through the loader's handler.
                    Context context = wallpaperLoader.context;
                    Activity activity = context instanceof Activity ? (Activity) context : null;
                    // Set when the default image had to stand in, in which case the result is not saved
                    boolean usedFallback;
                    Bitmap result;
                    // Loading and blurring run while holding the loader's monitor. Saving and the
                    // final update run after it is released.
                    synchronized (wallpaperLoader) {
                        // A pending bitmap is blurred directly, skipping both the stored file and
                        // the system wallpaper.
                        Bitmap source = wallpaperLoader.pendingBitmap;
                        if (source == null) {
                            WallpaperManager wallpaperManager = wallpaperLoader.wallpaperManager;
                            // Starts as true and is cleared only once a real wallpaper bitmap is
                            // in hand.
                            usedFallback = true;
                            // getWallpaperInfo returns non-null only while a live wallpaper is
                            // set.
                            boolean isLiveWallpaper = wallpaperManager != null && wallpaperManager.getWallpaperInfo() != null;
                            // Loaded whenever there is no pending bitmap, even when a live
                            // wallpaper already decides the branch.
                            Bitmap storedBitmap = WallpaperLoader.loadStoredWallpaper(wallpaperLoader.context);
                            // With a live wallpaper, the skip flag set, or a stored bitmap, the
                            // stored image, or else the default image, is shown unblurred. The
                            // case then returns without saving.
                            if (isLiveWallpaper || DeviceFlags.SKIP_WALLPAPER_BLUR || storedBitmap != null) {
                                // Only the default image is fitted to the display, while a stored
                                // bitmap is used at its own size.
                                if (storedBitmap == null) {
                                    storedBitmap = BitmapFactory.decodeResource(wallpaperLoader.context.getResources(), R.drawable.wallpaper_default);
                                    Display display = ((WindowManager) wallpaperLoader.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                                    if (DeviceFlags.USE_REAL_METRICS) {
                                        display.getRealMetrics(wallpaperLoader.displayMetrics);
                                    } else {
                                        display.getMetrics(wallpaperLoader.displayMetrics);
                                    }
                                    DisplayMetrics displayMetrics = wallpaperLoader.displayMetrics;
                                    int displayWidth = displayMetrics.widthPixels;
                                    int displayHeight = displayMetrics.heightPixels;
                                    // A factor is non-zero only when the display exceeds the
                                    // bitmap on that axis. A bitmap at least as large as the
                                    // display on both axes is used as is.
                                    float widthScale = displayWidth > storedBitmap.getWidth() ? (float) displayWidth / storedBitmap.getWidth() : 0.0f;
                                    float heightScale = displayHeight > storedBitmap.getHeight() ? (float) displayHeight / storedBitmap.getHeight() : 0.0f;
                                    // A 1080x1920 display and a 1200x800 image give factors 0 and
                                    // 2.4, so the image becomes 2880x1920 and is drawn at x =
                                    // (1080 - 2880) * 0.5 = -900.
                                    float scale = Math.max(widthScale, heightScale);
                                    if (scale > 0.0f) {
                                        int scaledWidth = (int) (storedBitmap.getWidth() * scale);
                                        int scaledHeight = (int) (storedBitmap.getHeight() * scale);
                                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(storedBitmap, scaledWidth, scaledHeight, false);
                                        // Bitmap at the display size. The scaled image is centred
                                        // on it and cropped on the longer axis.
                                        storedBitmap = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas();
                                        canvas.setBitmap(storedBitmap);
                                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                                        // The axis with the larger factor fills the display
                                        // exactly, so only the other axis gets an offset, of half
                                        // its overflow.
                                        if (widthScale > heightScale) {
                                            canvas.drawBitmap(scaledBitmap, 0.0f, (displayHeight - scaledHeight) * 0.5f, paint);
                                        } else {
                                            canvas.drawBitmap(scaledBitmap, (displayWidth - scaledWidth) * 0.5f, 0.0f, paint);
                                        }
                                    }
                                }
                                // Stored before the update is posted, while the loader's lock is
                                // still held.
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
                                } catch (Throwable ignored) {
                                }
                                // Leaving the synchronized block this way releases the lock and
                                // skips both the save and the final update.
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
                            // A pending bitmap counts as a real wallpaper, so its blur may be
                            // saved.
                            usedFallback = false;
                        }
                        // Display metrics are read again here, so this path uses the current
                        // display size.
                        Display display = ((WindowManager) wallpaperLoader.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        // Real metrics cover the full display, including the area under the system
                        // bars, while plain metrics may leave that area out.
                        if (DeviceFlags.USE_REAL_METRICS) {
                            display.getRealMetrics(wallpaperLoader.displayMetrics);
                        } else {
                            display.getMetrics(wallpaperLoader.displayMetrics);
                        }
                        DisplayMetrics displayMetrics = wallpaperLoader.displayMetrics;
                        int displayWidth = displayMetrics.widthPixels;
                        int displayHeight = displayMetrics.heightPixels;
                        float widthScale = displayWidth > source.getWidth() ? (float) displayWidth / source.getWidth() : 0.0f;
                        float heightScale = displayHeight > source.getHeight() ? (float) displayHeight / source.getHeight() : 0.0f;
                        // A 1080x2340 display and a 720x1280 bitmap give factors 1.5 and 1.828125.
                        // Scaling by 1.828125 gives 1316x2340, drawn at x = (1080 - 1316) * 0.5 =
                        // -118.
                        float scale = Math.max(widthScale, heightScale);
                        // When both factors are 0 the source already covers the display, so it is
                        // blurred at its own size without cropping.
                        if (scale > 0.0f) {
                            int scaledWidth = (int) (source.getWidth() * scale);
                            int scaledHeight = (int) (source.getHeight() * scale);
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, false);
                            source = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas();
                            canvas.setBitmap(source);
                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                            if (widthScale > heightScale) {
                                canvas.drawBitmap(scaledBitmap, 0.0f, (displayHeight - scaledHeight) * 0.5f, paint);
                            } else {
                                canvas.drawBitmap(scaledBitmap, (displayWidth - scaledWidth) * 0.5f, 0.0f, paint);
                            }
                        }
                        source.getWidth();
                        // The update posted next sees no wallpaper bitmap while the blur is
                        // running.
                        wallpaperLoader.wallpaperBitmap = null;
                        // First of two updates, posted while the bitmap is null, so it may run
                        // before or during the blur.
                        if (activity != null) {
                            activity.runOnUiThread(wallpaperLoader.updateRunnable);
                        } else {
                            Handler handler = wallpaperLoader.handler;
                            if (handler != null) {
                                handler.post(wallpaperLoader.updateRunnable);
                            }
                        }
                        // The blur runs on this thread with the loader locked, so anything else
                        // synchronizing on the loader waits for it.
                        wallpaperLoader.wallpaperBitmap = wallpaperLoader.blur(source);
                        // When the blur returns null, a full-size ARGB_4444 bitmap filled with the
                        // paint color becomes maskBitmap. wallpaperBitmap stays null, so nothing
                        // is saved.
                        if (wallpaperLoader.wallpaperBitmap == null) {
                            int width = source.getWidth();
                            int height = source.getHeight();
                            Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                            // Draws with the loader's shared canvas, path and paint, all while the
                            // lock is held.
                            wallpaperLoader.canvas.setBitmap(mask);
                            wallpaperLoader.path.moveTo(0.0f, 0.0f);
                            wallpaperLoader.path.lineTo(0.0f, height);
                            wallpaperLoader.path.lineTo(width, height);
                            wallpaperLoader.path.lineTo(width, 0.0f);
                            // Clearing the transfer mode makes the rectangle paint normally onto
                            // the new transparent bitmap.
                            wallpaperLoader.paint.setXfermode(null);
                            wallpaperLoader.paint.setColor(1174405119);
                            wallpaperLoader.canvas.drawPath(wallpaperLoader.path, wallpaperLoader.paint);
                            wallpaperLoader.maskBitmap = mask;
                        }
                        // Copied inside the lock so that the checks below see this run's result
                        // even if another run later changes the field.
                        result = wallpaperLoader.wallpaperBitmap;
                    }
                    // Only a successfully blurred, non-fallback result is saved. The save runs on
                    // a new thread when on the main thread, and inline off it.
                    if (result != null && !usedFallback) {
                        try {
                            androidx.browser.trusted.WallpaperSaveRunnable saveTask = new androidx.browser.trusted.WallpaperSaveRunnable(27, wallpaperLoader.context, result);
                            // Compares with the main looper's thread: from the main thread the
                            // file write goes to a new thread, and anywhere else it blocks the
                            // caller.
                            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                                new Thread(saveTask).start();
                            } else {
                                saveTask.run();
                            }
                            // Cleared only after the save has started without throwing.
                            wallpaperLoader.pendingBitmap = null;
                        } catch (Throwable ignored) {
                        }
                    }
                    // Final update, posted whether or not a save happened. It is skipped only when
                    // the case returned early or threw.
                    if (activity != null) {
                        activity.runOnUiThread(wallpaperLoader.updateRunnable);
                    } else {
                        Handler handler = wallpaperLoader.handler;
                        if (handler != null) {
                            handler.post(wallpaperLoader.updateRunnable);
                        }
                    }
                } catch (Throwable ignored) {
                }
                break;
        }
    }
}
