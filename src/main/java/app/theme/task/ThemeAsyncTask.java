/*
 * Runs one of three background jobs on an AsyncTask, chosen by the constructor and recorded in
 * mode: loading icon bitmaps for a list view from another package's resources, extracting a theme
 * zip into a directory, or applying the shown picture as the device wallpaper. The shared fields
 * change meaning per mode. host is the view or activity that owns the job, source and payload
 * carry its inputs, and screenFlag selects the wallpaper target. Each callback switches on mode:
 * onPreExecute runs first on the UI thread, doInBackground does the work off it and returns a
 * result whose type depends on mode, and onPostExecute hands that result to the views or sends
 * broadcasts.
 */
package app.theme.task;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.welrovan.editlib.view.IconSingleListItemView;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.umeng.analytics.MobclickAgent;

import device.DeviceFlags;

import files.FileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import themeutil.ThemeFileOutput;

import wallpaper.ThemeImageUtils;

import screen.ScreenInfo;

public final class ThemeAsyncTask extends AsyncTask {
    // 0: icon loading, 1: theme zip extraction, 2: wallpaper applying
    public final int mode;
    /**
     * Typed as KeyEvent.Callback because both View and Activity implement it, so one field holds
     * the list view in mode 0 and an activity in modes 1 and 2; each use casts it back to the
     * concrete type.
     */
    public final KeyEvent.Callback host;
    /**
     * Holds the list of WeakReference-wrapped ImageViews in mode 0, the zip File in mode 1, and a
     * Context in mode 2.
     */
    public final Object source;
    /**
     * Holds the icon keys in mode 0 and the output directory in mode 1. In mode 2 it starts null
     * and onPreExecute fills it with the bitmap to apply; it is not final for that reason.
     */
    public Object payload;
    /**
     * Stored for mode 0 but not read there. In mode 2 it is passed to applyWallpaper as the
     * WallpaperManager target flag.
     */
    public int screenFlag;

    /**
     * Icon mode. iconKeys and imageViews are matched by index in onPostExecute, so entry i of one
     * belongs to entry i of the other.
     */
    public ThemeAsyncTask(IconSingleListItemView view, int flag, ArrayList iconKeys, ArrayList imageViews, String packageName) {
        this.mode = 0;
        this.host = view;
        this.screenFlag = flag;
        this.source = imageViews;
        this.payload = iconKeys;
        // The package's Resources are looked up once and kept on the view for later tasks. If the
        // package is not found the field stays null, and doInBackground then yields no bitmap for
        // any key.
        if (view.iconResources == null) {
            PackageManager androidPackageManager = view.context.getPackageManager();
            try {
                view.iconResources = androidPackageManager.getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
    }

    /**
     * Wallpaper mode; payload stays null until onPreExecute reads the bitmap from the activity's
     * view.
     */
    public ThemeAsyncTask(WallpaperSetActivity activity, Context context, int flag) {
        this.mode = 2;
        this.host = activity;
        this.payload = null;
        this.source = context;
        this.screenFlag = flag;
    }

    /**
     * Extraction mode. The output directory is created here, but a failure is only logged; the
     * task still runs and doInBackground tries mkdirs again before each file.
     */
    public ThemeAsyncTask(String zipPath, String outputDir, ThemeDownloadActivity activity) {
        this.mode = 1;
        this.screenFlag = 0;
        this.source = new File(zipPath);
        File file = new File(outputDir);
        this.payload = file;
        if (!file.exists() && !file.mkdirs()) {
            Log.e("ZipExtractorTaskUtil", "Failed to make directories:" + file.getAbsolutePath());
        }
        this.host = activity;
    }

    /**
     * Lets code outside this class trigger progress updates, since publishProgress is protected in
     * AsyncTask.
     */
    public static void publish(ThemeAsyncTask task, Object[] params) {
        task.publishProgress(params);
    }

    /**
     * Returns the number of bytes copied. An IOException is logged and thrown on. Both buffered
     * streams are closed on every path, and closing the output one also closes os.
     */
    public static int copyStream(InputStream inputStream, ThemeFileOutput os) throws IOException {
        // The chunk size matches the 8192-byte buffers of both wrapper streams.
        byte[] buffer = new byte[8192];
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 8192);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(os, 8192);
        int total = 0;
        try {
            try {
                while (true) {
                    int read = bufferedInputStream.read(buffer, 0, 8192);
                    if (read == -1) {
                        break;
                    }
                    bufferedOutputStream.write(buffer, 0, read);
                    total += read;
                }
                // Flushed before the close so bytes still held in the buffer reach os.
                bufferedOutputStream.flush();
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    bufferedOutputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                try {
                    bufferedInputStream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                throw e;
            }
            return total;
        } catch (Throwable th) {
            try {
                bufferedOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            throw th;
        }
    }

    /**
     * Sums the uncompressed sizes of all entries. Entries of 100, unknown (-1) and 50 bytes give
     * 150, because negative sizes are skipped.
     */
    public static long totalSize(ZipFile archive) {
        Enumeration<? extends ZipEntry> entries = archive.entries();
        long size = 0;
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            if (entry.getSize() >= 0) {
                size += entry.getSize();
            }
        }
        return size;
    }

    private final void release() {
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Drawable drawable;
        Bitmap icon;
        switch (this.mode) {
            case 0:
                // The empty block only waits until no other thread holds the view's lock, then
                // goes on without holding it.
                synchronized (((IconSingleListItemView) this.host).lock) {
                }
                // A cancelled task or a missing key list gives a null result, which onPostExecute
                // treats as nothing to show.
                if (((ArrayList) this.payload) == null || isCancelled()) {
                    return null;
                }
                int size = ((ArrayList) this.payload).size();
                HashMap icons = new HashMap(size);
                for (int i = 0; i < size; i++) {
                    String key = (String) (((ArrayList) this.payload).get(i));
                    // A cached bitmap is reused only if its WeakReference is still alive and the
                    // bitmap is not recycled; otherwise it is loaded again and the cache entry is
                    // replaced.
                    if (((IconSingleListItemView) this.host).iconCache.get(key) == null || (icon = (Bitmap) (((WeakReference) ((IconSingleListItemView) this.host).iconCache.get(key)).get())) == null || icon.isRecycled()) {
                        IconSingleListItemView iconListView = (IconSingleListItemView) this.host;
                        Bitmap bitmap = null;
                        // Without the package's Resources or with a null key, bitmap stays null
                        // and the key is treated as having no icon.
                        if (!(iconListView.iconResources == null || key == null)) {
                            try {
                                iconListView.context.getResources().getDimension(R.dimen.app_icon_size);
                                // Each key is the decimal string of a resource id in the target
                                // package. A non-numeric key throws NumberFormatException, which
                                // the catch below swallows, so it yields no icon.
                                int resId = Integer.parseInt(key);
                                if (resId != 0) {
                                    Resources resources = iconListView.iconResources;
                                    try {
                                        // Loads the drawable at the view's density; a missing
                                        // resource gives a null drawable rather than an exception.
                                        drawable = ResourcesCompat.getDrawableForDensity(resources, resId, iconListView.density, null);
                                    } catch (Resources.NotFoundException e) {
                                        drawable = null;
                                    }
                                    bitmap = DeviceFlags.drawableToBitmap(drawable, iconListView.context);
                                }
                            } catch (Exception e) {
                            } catch (Error e) {
                            }
                        }
                        // An empty WeakReference is cached for the failed key, so the next task
                        // sees a null referent and tries that key again.
                        if (bitmap == null || bitmap.isRecycled()) {
                            ((IconSingleListItemView) this.host).iconCache.put(key, new WeakReference(null));
                            // A key that yields no bitmap is left out: onPostExecute disables and
                            // clears its view, and the others still get their icons.
                            continue;
                        }
                        ((IconSingleListItemView) this.host).iconCache.put(key, new WeakReference(bitmap));
                        icons.put(key, bitmap);
                    } else {
                        icons.put(key, icon);
                    }
                }
                // The map holds only keys that produced a live bitmap.
                return icons;
            case 1:
                File file = (File) this.source;
                ZipFile zipFile = null;
                long extracted = 0;
                try {
                    try {
                        ZipFile openedZip = new ZipFile(file);
                        try {
                            // The first progress value is 0 bytes done and the second the
                            // archive's total uncompressed size. Mode 1's onProgressUpdate ignores
                            // both.
                            publishProgress(new Integer[]{0, (int) totalSize(openedZip)});
                            Enumeration entries = openedZip.entries();
                            while (entries.hasMoreElements()) {
                                ZipEntry entry = (ZipEntry) entries.nextElement();
                                File targetDir = (File) this.payload;
                                String name = entry.getName();
                                File outFile = new File(targetDir, name);
                                try {
                                    String canonicalPath = outFile.getCanonicalPath();
                                    // The separator is appended so a sibling such as /data/t2 does
                                    // not pass as inside /data/t. An entry named ../x under
                                    // /data/t resolves to /data/x and is skipped.
                                    if (!canonicalPath.startsWith(targetDir.getCanonicalPath() + File.separator)) {
                                        throw new SecurityException("Found Zip Path Traversal Vulnerability with " + canonicalPath);
                                    }
                                } catch (SecurityException e) {
                                    // entries resolving outside the target directory are skipped
                                    continue;
                                }
                                // Directory entries write nothing. Only the target directory
                                // itself is created here.
                                if (!entry.isDirectory()) {
                                    if (!targetDir.exists()) {
                                        targetDir.mkdirs();
                                    }
                                    ThemeFileOutput os = new ThemeFileOutput(this, outFile);
                                    // The byte count is added only after an entry is copied in
                                    // full; a failed copy leaves the loop through the catches
                                    // below.
                                    extracted += copyStream(openedZip.getInputStream(entry), os);
                                    os.close();
                                }
                            }
                            openedZip.close();
                            zipFile = openedZip;
                        } catch (ZipException e) {
                            zipFile = openedZip;
                            e.printStackTrace();
                            if (zipFile != null) {
                                zipFile.close();
                            }
                            return null;
                        } catch (IOException e) {
                            zipFile = openedZip;
                            e.printStackTrace();
                            if (zipFile != null) {
                                zipFile.close();
                            }
                            return null;
                        } catch (IllegalArgumentException badZip) {
                            zipFile = openedZip;
                            try {
                                MobclickAgent.reportError((Activity) this.host, "zip格式转换有问题 " + openedZip.getName());
                                if (file.exists()) {
                                    FileUtil.deleteFile(file.getAbsolutePath());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            badZip.printStackTrace();
                            if (zipFile != null) {
                                zipFile.close();
                            }
                            return null;
                        } catch (Throwable th) {
                            zipFile = openedZip;
                            if (zipFile != null) {
                                try {
                                    zipFile.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            throw th;
                        }
                    } catch (ZipException e) {
                        e.printStackTrace();
                        if (zipFile != null) {
                            zipFile.close();
                        }
                        return null;
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (zipFile != null) {
                            zipFile.close();
                        }
                        return null;
                    } catch (IllegalArgumentException badZip) {
                        // Raised while the archive opens, so zipFile is still null and the name
                        // comes from file. The error is reported and the source zip is deleted.
                        try {
                            MobclickAgent.reportError((Activity) this.host, "zip格式转换有问题 " + file.getName());
                            if (file.exists()) {
                                FileUtil.deleteFile(file.getAbsolutePath());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        badZip.printStackTrace();
                        if (zipFile != null) {
                            zipFile.close();
                        }
                        return null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
                // A successful extraction returns the count; onPostExecute treats any non-null
                // result as installed.
                return Long.valueOf(extracted);
            default:
                // Wallpaper mode. It relies on onPreExecute having put the bitmap into payload.
                WallpaperSetActivity activity = (WallpaperSetActivity) this.host;
                boolean success = true;
                try {
                    // Targets two screens wide by one screen high; a 1080 by 2340 screen gives
                    // 2160 by 2340.
                    PointF wallpaperSize = new PointF(ScreenInfo.screenWidth * 2, ScreenInfo.screenHeight);
                    Bitmap wallpaperBitmap = ThemeImageUtils.scaleBitmap((Bitmap) this.payload, wallpaperSize);
                    ThemeImageUtils.prepareWallpaper(activity);
                    int screen = this.screenFlag;
                    // WallpaperManager.FLAG_SYSTEM is 1 and FLAG_LOCK is 2, so 3 means both. That
                    // is done as two separate calls, one per flag.
                    if (screen == 3) {
                        ThemeImageUtils.applyWallpaper(activity, wallpaperBitmap, wallpaperSize, WallpaperManager.FLAG_SYSTEM);
                        ThemeImageUtils.applyWallpaper(activity, wallpaperBitmap, wallpaperSize, WallpaperManager.FLAG_LOCK);
                    } else {
                        ThemeImageUtils.applyWallpaper(activity, wallpaperBitmap, wallpaperSize, screen);
                    }
                    // Message 1002 is sent only after the wallpaper is applied, and before the
                    // copy is saved.
                    Handler handler = activity.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1002);
                    }
                    // The source URI is saved when the activity has one; otherwise the scaled
                    // bitmap is written to the path in wallpaperInfo.
                    if (activity.wallpaperUri != null) {
                        WallpaperSetActivity.saveWallpaperUri(activity, activity.wallpaperUri);
                    } else if (activity.wallpaperInfo != null) {
                        WallpaperSetActivity.saveWallpaperBitmap(wallpaperBitmap, activity.wallpaperInfo.path);
                    }
                    // the pages of saved wallpapers list it
                    activity.sendBroadcast(new Intent("action_theme_install_update").setPackage(activity.getPackageName()));
                } catch (OutOfMemoryError e) {
                    System.gc();
                    e.printStackTrace();
                    success = false;
                } catch (IOException e) {
                    e.printStackTrace();
                    success = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (activity.handler != null) {
                        activity.handler.sendEmptyMessage(1001);
                    }
                    success = false;
                }
                return Boolean.valueOf(success);
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        ArrayList views;
        switch (this.mode) {
            case 0:
                // In mode 0 the result is the key to bitmap map from doInBackground.
                HashMap bitmaps = (HashMap) result;
                // A cancelled task discards its map, so no view is touched.
                if (isCancelled()) {
                    bitmaps = null;
                }
                if (bitmaps != null && (views = (ArrayList) this.source) != null) {
                    for (int i = 0; i < views.size(); i++) {
                        // Views whose WeakReference has been cleared are skipped and keep whatever
                        // they showed before.
                        WeakReference weakReference = (WeakReference) views.get(i);
                        if (!(weakReference == null || weakReference.get() == null)) {
                            ImageView imageView = (ImageView) weakReference.get();
                            ArrayList keys = (ArrayList) this.payload;
                            // When there are more views than keys, the extra views get a null
                            // bitmap and are disabled.
                            Bitmap bitmap = i < keys.size() ? (Bitmap) bitmaps.get((String) keys.get(i)) : null;
                            if (imageView == null || bitmap == null) {
                                imageView.setEnabled(false);
                                imageView.setOnClickListener(null);
                                imageView.setImageBitmap(null);
                            } else {
                                imageView.setImageBitmap(bitmap);
                                imageView.setEnabled(true);
                            }
                        }
                    }
                }
                // The base AsyncTask onPostExecute does nothing.
                super.onPostExecute(bitmaps);
                return;
            case 1:
                // The rename runs before the cancel and result checks, so even a failed or
                // cancelled extraction turns an output directory named My%20Theme into My Theme.
                File file = (File) this.payload;
                String name = file.getName();
                if (name.contains("%20")) {
                    file.renameTo(new File(file.getParent(), name.replace("%20", " ")));
                }
                // The uninstalled broadcast is sent before the installed one, and both are limited
                // to this app's package. A failed extraction (null) sends neither.
                if (!isCancelled() && result != null) {
                    Intent uninstalledIntent = new Intent();
                    uninstalledIntent.setAction("com.welrovan.themeaction_uninstalled_theme");
                    uninstalledIntent.setPackage(((Activity) this.host).getPackageName());
                    ((Activity) this.host).sendBroadcast(uninstalledIntent);
                    Intent installedIntent = new Intent();
                    installedIntent.setAction("com.welrovan.themeaction_installed_theme");
                    installedIntent.setPackage(((Activity) this.host).getPackageName());
                    ((Activity) this.host).sendBroadcast(installedIntent);
                    return;
                }
                return;
            default:
                // The Boolean from doInBackground goes to the base method, which does nothing with
                // it.
                super.onPostExecute((Boolean) result);
                return;
        }
    }

    @Override
    public void onPreExecute() {
        // Only mode 2 needs setup on the UI thread; modes 0 and 1 do nothing here beyond the base
        // method.
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                return;
            case 1:
                return;
            default:
                super.onPreExecute();
                WallpaperSetActivity activity = (WallpaperSetActivity) this.host;
                // Shows the activity's waiting view before the background work starts.
                activity.findViewById(R.id.watting).setVisibility(View.VISIBLE);
                try {
                    // Reads the bitmap here on the UI thread so doInBackground need not touch the
                    // view. If the drawable is not a BitmapDrawable, the exception is logged and
                    // payload stays null.
                    this.payload = ((BitmapDrawable) activity.wallpaperView.getDrawable()).getBitmap();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public void onProgressUpdate(Object[] params) {
        // None of the modes shows progress. Modes 0 and 2 call the empty base method, and mode 1
        // drops the values published during extraction.
        switch (this.mode) {
            case 0:
                super.onProgressUpdate(params);
                return;
            case 1:
                return;
            default:
                super.onProgressUpdate(params);
                return;
        }
    }
}
