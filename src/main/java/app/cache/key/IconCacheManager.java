/*
 * Bundles several unrelated roles around one target object, and each method casts target to the
 * type it needs. A Context target serves icon preferences, an ArrayDeque target pools
 * GifHeaderParser objects, and an AdComponentFrameLayout target receives forwarded view calls. A
 * LiveWallpaperTabView target gets wallpaper list updates, and a WallpaperPickerActivity target
 * supplies the crop offset. Calling a method on an instance built with another kind of target
 * throws ClassCastException. The static helpers build icon file names as package_class and store
 * PNGs under the storage path's .changeicon folder.
 */
package app.cache.key;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.theme.store.livewallpaper.LiveWallpaperTabView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;

import collection.ListUtil;
import crop.CropScaleProvider;
import openid.client.OpenIdCache;
import wallpaperlist.LiveWallpaperAdapter;
import wallpaperlist.WallpaperListCallback;

public final class IconCacheManager implements AdComponentViewParentApi, WallpaperListCallback, CropScaleProvider {
    /**
     * Shared instance set lazily by getInstance; it always wraps an application context, so only
     * the preference methods fit it.
     */
    public static IconCacheManager instance;
    public final Object target;

    public IconCacheManager() {
        // Empty deque used as the pool that recycle fills; capacity 0 only sets the start size,
        // and the deque grows on offer.
        this.target = new ArrayDeque<>(0);
    }

    public IconCacheManager(Context context) {
        // Keeps the application context instead of the caller's context, so the shared instance
        // does not hold on to an activity.
        this.target = context.getApplicationContext();
    }

    public IconCacheManager(Object target) {
        this.target = target;
    }

    /**
     * Looks up the "change_icon" entry keyed by buildIconName, so it matches the name saveIcon
     * writes; returns null when no entry exists.
     */
    public String getIconPref(String packageName, String className) {
        OpenIdCache pref = OpenIdCache.getInstance((Context) target);

        return pref.getString(
                "change_icon", buildIconName(packageName, className), null);

    }

    @Override
    public void addView(final View child) {
        // Each view override below forwards its arguments unchanged to a matching static method on
        // the wrapped AdComponentFrameLayout.
        AdComponentFrameLayout.access$901((AdComponentFrameLayout) target, child);
    }

    /**
     * Creates the instance on the first call only; later calls ignore their context argument and
     * return the same object.
     */
    public static IconCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new IconCacheManager(context);
        }
        return instance;
    }

    /**
     * Clearing the parser stops pooled items from holding their data; target must be the deque.
     */
    public synchronized void recycle(GifHeaderParser item) {
        item.clear();
        ArrayDeque<GifHeaderParser> pool = (ArrayDeque<GifHeaderParser>) target;
        pool.offer(item);
    }

    /**
     * Writes the bitmap as a full-quality PNG named by buildIconName, silently giving up on any
     * failure.
     */
    public static void saveIcon(Bitmap bitmap, String componentName, String className) {
        String name = buildIconName(componentName, className);
        File file = iconFile(componentName, name);
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // A null bitmap still creates or truncates the file, leaving it empty.
            if (null != bitmap) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        } catch (Exception e) {
            // the icon is simply not saved
        } finally {
            try {
                // When the stream was never opened, os is null and this throws
                // NullPointerException, which the empty catch swallows.
                os.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Example: ("pkg", "Cls") gives "pkg_Cls"; a null className gives just "pkg".
     */
    public static String buildIconName(String packageName, String className) {
        if (className == null) {
            return packageName;
        }
        return packageName + "_" + className;
    }

    public static File iconFile(String packageName, String name) {
        // A null package returns no file; saveIcon then fails to open a stream and saves nothing.
        if (packageName == null) {
            return null;
        }
        File file = new File(EditInfoActivity.getStoragePath() + "/.changeicon");
        if (!(file.exists())) {
            // Creates any missing parent folders so the later FileOutputStream can open its file.
            file.mkdirs();
        }
        return new File(file, name);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) target, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(final ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) target, params);
    }

    @Override
    public void bringChildToFront(final View child) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) target, child);
    }

    @Override
    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) target);
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) target, hasFocus);
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) target, child, index, params);
    }

    @Override
    public void onVisibilityChanged(final View changedView, final int visibility) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) target, changedView, visibility);
    }

    @Override
    public void addView(final View child, final int index) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) target, child, index);
    }

    @Override
    public void addView(final View child, final ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) target, child, params);
    }

    @Override
    public void addView(final View child, final int width, final int height) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) target, child, width, height);
    }

    @Override
    public void setMeasuredDimension(final int measuredWidth, final int measuredHeight) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) target, measuredWidth, measuredHeight);
    }

    @Override
    public void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) target);
    }

    @Override
    public void updateItems(final ArrayList wallpapers) {
        LiveWallpaperTabView tabView = (LiveWallpaperTabView) this.target;
        tabView.wallpapers = wallpapers;
        if (ListUtil.shouldShuffle(tabView.wallpapers)) {
            Collections.shuffle(tabView.wallpapers);
        }
        LiveWallpaperAdapter adapter = tabView.adapter;
        // The first call creates the adapter and attaches it to the list view; later calls reuse
        // it and just swap its items.
        if (adapter == null) {
            adapter = new LiveWallpaperAdapter(
                    tabView.getContext(), tabView.wallpapers);
            tabView.adapter =
                    adapter;
            tabView.listView.setAdapter(adapter);
            return;
        }
        adapter.items = tabView.wallpapers;
        adapter.notifyDataSetChanged();
    }

    @Override
    public float getScale(final Point size, final RectF paddingRect) {
        // Ratio of target width to padding width, e.g. 1080 / 540 gives 2.0; a zero width gives
        // Infinity.
        return (float) size.x / paddingRect.width();
    }

    @Override
    public float getOffset() {
        // Returns the activity's current cropOffset field as it stands, without recomputing it.
        WallpaperPickerActivity activity = (WallpaperPickerActivity) this.target;
        return activity.cropOffset;
    }
}
