/*
 * Runs one of three background jobs chosen by mode and hands each result to the UI thread through
 * AsyncTask. Mode 0 computes a StorageMemoryView's used, total and formatted figures off the main
 * thread, and onPostExecute then writes them into its bound text views and progress clip. Mode 1
 * parses an SVG from the first given stream and sets it on an SVGImageView if parsing succeeded.
 * Any other mode decodes an image file, scales it to the screen and applies it as a theme
 * wallpaper for a ThemeDownloadActivity held only weakly.
 */
package com.welrovan.sidebar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.ClipDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.ironsource.ThemeWallpaperRunnable;
import com.welrovan.theme.store.ThemeDownloadActivity;

import common.DeviceFlags;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import storage.StorageViewBinding;
import support.EventPoster;
import wallpaper.ThemeImageUtils;
import utils.BitmapUtils;

public final class ThemeAsyncTask extends AsyncTask {
    // 0: storage usage of a StorageMemoryView, 1: SVG loading for an SVGImageView, 2: theme image for ThemeDownloadActivity
    public final int mode;
    /**
     * Holds a WeakReference to the activity for the wallpaper job and the view itself otherwise;
     * both callbacks cast it by mode, so the mode and the constructor used must match.
     */
    public final Object target;

    /**
     * The weak reference does not keep the activity reachable while the task runs, so both
     * callbacks first check that it still exists and is not finishing.
     */
    public ThemeAsyncTask(ThemeDownloadActivity activity) {
        this.mode = 2;
        this.target = new WeakReference(activity);
    }

    /**
     * For modes 0 and 1 only, with a StorageMemoryView or an SVGImageView to match the casts; the
     * default branch handles every other mode and expects the WeakReference target that only the
     * activity constructor sets.
     */
    public ThemeAsyncTask(int mode, View view) {
        this.mode = mode;
        this.target = view;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:
                Integer[] numArr = (Integer[]) params;
                // Used bytes are total minus available; for example, a total of 100 with 30
                // available stores 70 as used, formatted here so the UI thread only has to set
                // text.
                long total = BitmapUtils.getTotalBytes();
                StorageMemoryView storageMemoryView = (StorageMemoryView) target;
                storageMemoryView.totalBytes = total;
                storageMemoryView.usedBytes = total - BitmapUtils.getAvailableBytes(storageMemoryView.getContext());
                storageMemoryView.usedText = BitmapUtils.formatSize(storageMemoryView.usedBytes);
                BitmapUtils.formatSize(BitmapUtils.getAvailableBytes(storageMemoryView.getContext()));
                return null;
            case 1:
                InputStream[] streams = (InputStream[]) params;
                try {
                    // Only the first stream is read. It is closed on every path, and a failing
                    // close never changes the result.
                    Object document = SVG.getFromInputStream(streams[0]);
                    try {
                        streams[0].close();
                        return document;
                    } catch (IOException ignored) {
                        return document;
                    }
                } catch (SVGParseException e) {
                    Log.e("SVGImageView", "Parse error loading URI: " + e.getMessage());
                    try {
                        streams[0].close();
                        return null;
                    } catch (IOException ignored) {
                        return null;
                    }
                } catch (Throwable th) {
                    try {
                        streams[0].close();
                    } catch (IOException ignored) {
                    }
                    throw th;
                }
            default:
                String[] paths = (String[]) params;
                // If the activity has been collected or is finishing, nothing is decoded and null
                // is returned.
                ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) ((WeakReference) this.target).get();
                if (themeDownloadActivity != null && !themeDownloadActivity.isFinishing()) {
                    String path = paths[0];
                    Bitmap bitmap = null;
                    try {
                        // Any decoding error, including running out of memory, leaves bitmap null
                        // and skips every wallpaper step.
                        bitmap = BitmapFactory.decodeFile(path);
                    } catch (OutOfMemoryError | Exception ignored) {
                    }
                    if (bitmap != null) {
                        // When DeviceFlags.shouldDelay() holds, the work pauses two seconds first;
                        // an interrupt only ends the pause early.
                        if (DeviceFlags.shouldDelay()) {
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException ignored) {
                            }
                        }
                        themeDownloadActivity.getResources();
                        PointF screenSize = ThemeImageUtils.getScreenSize((WindowManager) themeDownloadActivity.getSystemService(Context.WINDOW_SERVICE));
                        // The scaled bitmap goes to a ThemeWallpaperRunnable posted through
                        // EventPoster, and on API 24 and later also to applyWallpaper; the path
                        // and screen size are then stored before finishApply.
                        Bitmap scaledBitmap = ThemeImageUtils.scaleBitmap(bitmap, screenSize);
                        EventPoster.post(new ThemeWallpaperRunnable(themeDownloadActivity, 4, screenSize, scaledBitmap));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ThemeImageUtils.applyWallpaper(themeDownloadActivity, scaledBitmap, screenSize, 2);
                        }
                        ThemeImageUtils.storeWallpaperPath(themeDownloadActivity, path, screenSize);
                        ThemeImageUtils.finishApply(themeDownloadActivity);
                    }
                }
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                Integer num = (Integer) obj;
                super.onPostExecute(num);
                StorageMemoryView storageMemoryView = (StorageMemoryView) this.target;
                StorageViewBinding storageViewBinding = storageMemoryView.binding;
                // A view without a binding gets no update, and its figures stay only on its
                // fields.
                if (storageViewBinding != null) {
                    storageViewBinding.usedView.setText(storageMemoryView.usedText);
                    storageMemoryView.binding.totalView.setText("/ " + BitmapUtils.formatSize(storageMemoryView.totalBytes));
                    ClipDrawable clipDrawable = storageMemoryView.progressDrawable;
                    if (clipDrawable != null) {
                        // ClipDrawable levels run from 0 to 10000, so the used share is scaled by
                        // 10000: 30 used of 120 total gives 0.25 and level 2500, a quarter of the
                        // bar.
                        clipDrawable.setLevel((int) ((((float) storageMemoryView.usedBytes) / storageMemoryView.totalBytes) * 10000.0f));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SVG svgDocument = (SVG) obj;
                SVGImageView svgImageView = (SVGImageView) this.target;
                // A document that failed to parse (null) leaves the view as it is.
                if (svgDocument != null) {
                    svgImageView.setSVG(svgDocument);
                }
                return;
            default:
                Void result = (Void) obj;
                // The base callback runs only while the activity still exists and is not
                // finishing.
                ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) ((WeakReference) this.target).get();
                if (themeDownloadActivity != null && !themeDownloadActivity.isFinishing()) {
                    super.onPostExecute(result);
                    return;
                }
                return;
        }
    }
}
