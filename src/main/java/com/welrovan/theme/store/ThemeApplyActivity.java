/*
 * Shows one theme's preview screen, lets the user apply or uninstall it, and shows and stores its
 * like state. onCreate reads the ThemeData, list position and icon background colour from the
 * launching Intent, sizes the preview from the display metrics, then calls loadPreview.
 * loadPreview picks one of four sources: a bitmap decoded from an installed package's resources,
 * that package's app icon, a remote image loaded through Glide, or a drawable bundled in this app
 * and chosen by package name. Tapping the apply button shows a LoadingDialog and then either sends
 * apply and accent broadcasts and starts a wallpaper task, or posts ApplyThemeRunnable. While that
 * dialog field is set, back presses are ignored. A receiver registered at the end of onCreate
 * listens for the apply-finish action, which onClick sends itself when no wallpaper task runs, and
 * onDestroy unregisters it.
 */
package com.welrovan.theme.store;

import model.ThemeData;

import app.launcher.tasks.BackgroundActionRunnable;
import app.launcher.tasks.PathActionRunnable;

import app.search.ui.ActionClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.launcher.callbacks.CompletionCallback;
import app.launcher.callbacks.ResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.oreo.R;
import com.welrovan.sidebar.ActionReceiver;

import app.launcher.util.DeviceFlags;
import app.launcher.util.TaskRunner;

import storage.FileUtil;

import app.launcher.graphics.BitmapUtils;

import openid.client.OpenIdCache;

import app.launcher.ui.CompatCheck;
import app.launcher.ui.LoadingDialog;

import collection.ListUtil;

import databinding.ThemeApplyActivityBinding;
import app.theme.drawable.PlaceholderDrawable;

import java.util.ArrayList;
import java.util.HashMap;

import app.theme.ui.ApplyThemeRunnable;
import app.theme.ui.PreviewBitmapPreDrawListener;
import app.theme.ui.PreviewImageTarget;
import app.theme.ui.PreviewPreDrawListener;
import app.theme.ui.WallpaperResourceRunnable;
import app.theme.ui.WindowInsetsHandler;

public class ThemeApplyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set by DataBindingUtil in onCreate, and every view access in this class goes through it, so
     * no method here that touches views may run before that assignment.
     */
    public ThemeApplyActivityBinding binding;
    /**
     * Deserialized from the "theme_data" extra in onCreate; its downloadable, zipUrl and
     * packageName fields choose the branches in loadPreview, onClick and the like-count logic.
     */
    public ThemeData themeData;
    /**
     * List position from the "position" extra (default 0), sent back in the apply broadcast and as
     * "uninstall_position" in the uninstall broadcast.
     */
    public int position;
    /**
     * Screen height minus 74dp and 48dp, and also minus the navigation bar height when real and
     * app display metrics differ; it is one of the two size bounds for decoding preview bitmaps.
     */
    public int availableHeight;
    /**
     * Registered in onCreate for the "<package>_THEME_APPLY_FINISH_ACTION" broadcast and
     * unregistered in onDestroy.
     */
    public ActionReceiver finishReceiver;

    /**
     * Shown like count; onCreate keeps it within base and base + 1, where the base is likeCount or
     * localLikeCount of the theme.
     */
    public int likeCount;
    public boolean liked;
    /**
     * Maps a package name to a one-element Bitmap array. The array is put in the map before
     * decoding, and loadPreview can replace it with an app-icon bitmap.
     */
    public HashMap bitmapCache;
    /**
     * Package names whose cached bitmap is the app icon rather than a preview drawable;
     * loadPreview uses it to centre the image over a flat-colour blur instead of stretching it.
     */
    public ArrayList cachedPackages;

    /**
     * 0.52 of availableHeight, truncated to int; for example 1502 gives 781. It is passed with
     * availableHeight to decodeSampledBitmap.
     */
    public int previewHeight;
    public PlaceholderDrawable placeholderDrawable;
    /**
     * Boxed and null until onActivityResult stores the "EXTRA_THEME_ICONSHAPE_FILL_ALL" value,
     * which defaults to false there.
     */
    public Boolean fillAllIconShape;
    /**
     * Read in onResume for applied themes; back and home presses compare it against
     * selectedIconShape.
     */
    public String initialIconShape = "";
    /**
     * Starts as "" so the first apply tap is never skipped. onClick sets it to null after a
     * downloadable apply, which makes a second tap on an applied theme return early.
     */
    public String selectedIconShape = "";

    /**
     * Set from getPackageManager in onCreate; loadPreview still checks it for null before using it
     * to load the app icon.
     */
    public PackageManager packageManager;
    /**
     * Created on each apply tap and never cleared here, so once an apply starts, onBackPressed
     * ignores the back key.
     */
    public LoadingDialog progressDialog;

    /**
     * From the "theme_icon_bg_color" extra with the default given in onCreate; it fills the flat
     * bitmap that is blurred behind an app-icon preview.
     */
    public int iconBackgroundColor;

    /**
     * Drawable names tried in this order when the package has no usable "theme_preview1" string
     * resource; the first name that resolves to a non-zero id is used.
     */
    public static final String[] previewNames = {"theme_preview1", "theme_preview", "preview", "preview1", "themepreview"};
    public boolean isApplying = false;

    /**
     * Returns the preview bitmap for pkg, memoized in bitmapCache. If pkg is not installed,
     * createPackageContext throws and this activity is used as the context, so the lookup then
     * searches this app's own resources. The drawable id comes first from a "theme_preview1"
     * string whose value names a drawable, then from the previewNames list. The image is decoded
     * by BitmapUtils.decodeSampledBitmap bounded by previewHeight and availableHeight.
     */
    public final Bitmap loadPreviewBitmap(String pkg) {
        Bitmap[] cachedBitmap = (Bitmap[]) bitmapCache.get(pkg);
        Context context = null;
        int drawableResId = 0;
        // On a cache miss, an empty one-slot array is stored before decoding so that the decoded
        // bitmap written into slot 0 below is what later calls read back.
        if(cachedBitmap == null) {
            try {
                context = createPackageContext(pkg,CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                context = this;
            }

            if(context == null) {
                return null;
            }

            cachedBitmap = new Bitmap[1];
            bitmapCache.put(pkg, cachedBitmap);
        }
        // A filled slot, including the app-icon bitmap loadPreview may store, is returned with no
        // resource lookup.
        if(cachedBitmap[0] != null) {
            return cachedBitmap[0];
        }
        final Resources res = context.getResources();
        final Resources packageRes = context.getResources();

        // getIdentifier returns 0 for a missing name. When the string exists, its value is itself
        // a drawable name; for example, a value of "bg_main" resolves the drawable "bg_main" in
        // the same package.
        final int previewStringResId = packageRes.getIdentifier("theme_preview1", "string", context.getPackageName());//theme_preview1
        if(previewStringResId > 0) {
            String value = packageRes.getString(previewStringResId);
            drawableResId = packageRes.getIdentifier(value, "drawable", context.getPackageName());
        }
        // Used only when the string route gave no id; the loop stops at the first previewNames
        // entry whose id is above 0.
        if (drawableResId == 0) {
            for (final String resName : previewNames) {
                drawableResId = packageRes.getIdentifier(resName, "drawable", context.getPackageName());
                if (drawableResId > 0) {
                    break;
                }
            }
        }
        // The decoded result is written into the shared slot, so the next call for the same pkg
        // returns it at the early exit above.
        cachedBitmap[0] = BitmapUtils.decodeSampledBitmap(res, drawableResId, previewHeight, availableHeight);
        return cachedBitmap[0];
    }


    /**
     * Fills previewImage and the blurred backgroundView for themeData. Themes that are not
     * downloadable use loadPreviewBitmap, then fall back to the app icon, then to the placeholder.
     * Downloadable themes load previewUrl or a thumbnail through Glide. When there is no URL, a
     * bundled drawable is chosen from the package name.
     */
    public final void loadPreview() {
        if(!themeData.downloadable) {
            Bitmap bitmap = loadPreviewBitmap(themeData.packageName);
            binding.previewImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (bitmap != null) {
                // A package listed in cachedPackages means the cached bitmap is its app icon,
                // stored further down, so it stays centred over a blurred single-colour
                // background.
                if (this.cachedPackages.contains(themeData.packageName)) {
                    binding.previewImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    binding.previewImage.setImageBitmap(bitmap);
                    int color = this.iconBackgroundColor;
                    // A 200x800 bitmap filled with iconBackgroundColor is the blur source, so the
                    // background becomes a flat tint rather than a blur of the small icon.
                    Bitmap bgBmp = Bitmap.createBitmap(200, 800, Bitmap.Config.ARGB_8888);
                    bgBmp.eraseColor(color);
                    BitmapUtils.setBlurredBackground(bgBmp, binding.backgroundView);
                } else {
                    // A real preview image is stretched to fill the view and is also used as the
                    // blur source for the background.
                    binding.previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    binding.previewImage.setImageBitmap(bitmap);
                    BitmapUtils.setBlurredBackground(bitmap, binding.backgroundView);
                }

            } else {
                // With no decodable preview, the installed app's launcher icon is shown instead;
                // if the package is unknown or the icon is null, the placeholder is shown.
                if (packageManager != null) {
                    try {
                        ApplicationInfo applicationInfo = packageManager.getPackageInfo(themeData.packageName, 0).applicationInfo;
                        if (applicationInfo != null) {
                            Drawable drawable = applicationInfo.loadIcon(packageManager);
                            if (drawable != null) {

                                binding.previewImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                int color = this.iconBackgroundColor;
                                Bitmap bgBmp = Bitmap.createBitmap(200, 800, Bitmap.Config.ARGB_8888);
                                bgBmp.eraseColor(color);
                                BitmapUtils.setBlurredBackground(bgBmp, binding.backgroundView);

                                binding.previewImage.setImageDrawable(drawable);
                                // Only BitmapDrawable icons are cached. Other drawable types are
                                // shown but not stored, so a later call reaches this branch again.
                                if (drawable instanceof BitmapDrawable) {
                                    Bitmap currentBitmap = ((BitmapDrawable) drawable).getBitmap();
                                    Bitmap[] cache = new Bitmap[1];
                                    cache[0] = currentBitmap;
                                    // Replaces the slot that loadPreviewBitmap created, and
                                    // records the package so that the next loadPreview returns the
                                    // icon from the cache and takes the centred, flat-colour
                                    // branch.
                                    bitmapCache.put(themeData.packageName, cache);
                                    cachedPackages.add(themeData.packageName);
                                }
                            } else {
                                binding.previewImage.setImageDrawable(placeholderDrawable);
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // A package that is not installed leaves only the placeholder.
                        e.printStackTrace();
                        binding.previewImage.setImageDrawable(placeholderDrawable);
                    }
                } else {
                    binding.previewImage.setImageDrawable(placeholderDrawable);
                }
            }
        }else{
            String url = themeData.previewUrl;
            if (url != null) {
                // A one-element array is handed to the listener so it sees the choice made below.
                // It is true only when thumbnailUrls has more than one entry.
                final boolean[] useSecondPreview = new boolean[1];
                // A non-empty thumbnailUrls overrides previewUrl. With three entries, index 1 is
                // used; with one entry, index 0.
                if(ListUtil.isNotEmpty(themeData.thumbnailUrls)) {
                    if (themeData.thumbnailUrls.size() > 1) {
                        url = themeData.thumbnailUrls.get(1);
                        useSecondPreview[0] = true;
                    } else
                        url = themeData.thumbnailUrls.get(0);
                }
                // The listener is added before the load starts so that it sees the next pre-draw
                // pass along with the shared flag array.
                binding.previewImage.getViewTreeObserver().addOnPreDrawListener(
                        new PreviewPreDrawListener(ThemeApplyActivity.this, useSecondPreview));

                // Glide shows placeholderDrawable until the image arrives and delivers it into
                // PreviewImageTarget, which receives previewImage.
                Glide.with(ThemeApplyActivity.this)
                        .load(url).placeholder(placeholderDrawable).priority(Priority.HIGH)
                        .into(new PreviewImageTarget(ThemeApplyActivity.this, binding.previewImage));
            } else {
                // With no URL, only the names listed here have a bundled preview. Any unlisted
                // name that is null or contains "launcher" ends the method, which also keeps the
                // switch below from getting null; other unlisted names fall through and show
                // nothing unless a case or check below matches them.
                if (!TextUtils.equals("com.oro.launcher.Native", themeData.packageName)
                        && !TextUtils.equals("com.oro.launcher.o", themeData.packageName)
                        && !TextUtils.equals("com.oro.launcher.o.round", themeData.packageName)
                        && !TextUtils.equals("com.oro.launcher.o.teardrop", themeData.packageName)
                        && !TextUtils.equals("com.oro.launcher.o.s8", themeData.packageName)
                        && !TextUtils.equals("com.oro.launcher.o.s8_no_unity", themeData.packageName)
                        && !TextUtils.equals("com.oro.launcher.o.ios", themeData.packageName)
                        && !TextUtils.equals("com.oro.launcher.o.square", themeData.packageName)
                        && !TextUtils.equals("com.oro.launcher.color_theme", themeData.packageName)
                        && !TextUtils.equals("launcher.pie.launcher.AndroidP", themeData.packageName)
                        && !TextUtils.equals("launcher.pie.launcher.Native", themeData.packageName)
                        && !TextUtils.equals("launcher.pie.launcher.Android_ROUND", themeData.packageName)
                        && !TextUtils.equals("launcher.mi.launcher.v2.AndroidP", themeData.packageName)
                        && !TextUtils.equals("launcher.mi.launcher.v2.Native", themeData.packageName)
                        && !TextUtils.equals("launcher.mi.launcher.v2.Android_ROUND", themeData.packageName)
                        && !TextUtils.equals("launcher.mi.launcher.v2.Mi10", themeData.packageName)
                        && !TextUtils.equals("launcher.mi.launcher.v2.Mi10_UNBOUNDED", themeData.packageName)
                        && !TextUtils.equals(getPackageName() + ".love_biz", themeData.packageName)
                        && !TextUtils.equals(getPackageName() + ".love_simple", themeData.packageName)
                        && !TextUtils.equals(getPackageName() + ".love_color", themeData.packageName)
                        && !TextUtils.equals(getPackageName() + ".love_lux", themeData.packageName)
                        && !TextUtils.equals(getPackageName() + ".galaxy_star", themeData.packageName)
                        && !TextUtils.equals(getPackageName() + ".xz_aries", themeData.packageName)
                        && !TextUtils.equals(themeData.packageName, getPackageName() + ".galaxy")
                        && !TextUtils.equals(themeData.packageName, "launcher.mi.launcher.v2.Mi10_UNBOUNDED")
                        && !TextUtils.equals(themeData.packageName, "launcher.note10.launcher.Android_ROUND")
                        && !TextUtils.equals(themeData.packageName, "launcher.note10.launcher.Native")
                        && !TextUtils.equals(themeData.packageName, "launcher.note10.launcher.galaxy")
                        && !TextUtils.equals(themeData.packageName, "launcher.d3d.launcher.3dLive")
                        && !TextUtils.equals(themeData.packageName, "launcher.d3d.launcher.Native")
                        && !TextUtils.equals(themeData.packageName, "launcher.d3d.effect.launcher.3dLive")
                        && !TextUtils.equals(themeData.packageName, "launcher.d3d.effect.launcher.Native")
                        && !TextUtils.equals(themeData.packageName, getPackageName() + ".sy")
                        && !TextUtils.equals(themeData.packageName, getPackageName() + ".n4d")
                        && !TextUtils.equals(themeData.packageName, getPackageName() + ".gn8")
                        && !TextUtils.equals(themeData.packageName, getPackageName() + ".animal_bold_line")
                        && !TextUtils.equals(themeData.packageName, "theme_winner")
                        && !TextUtils.equals(themeData.packageName, "com.oro.launcher.o.emui")
                        && !TextUtils.equals(themeData.packageName, "com.oro.launcher.wallpaper_adapter_native")
                        && !TextUtils.equals(themeData.packageName, "com.oro.launcher.wallpaper_adapter_circle")
                        && !TextUtils.equals(themeData.packageName, "com.oro.launcher.wallpaper_adapter_ios")
                        && !TextUtils.equals(themeData.packageName, "com.oro.launcher.wallpaper_adapter_samsung")
                        && !TextUtils.equals(themeData.packageName, "com.oro.launcher.wallpaper_adapter_gradient_samsung_1")
                        && !TextUtils.equals(themeData.packageName, "com.oro.launcher.wallpaper_adapter_gradient_samsung_2")
                        && !TextUtils.equals(themeData.packageName, "com.oro.launcher.wallpaper_adapter_gradient_samsung_3")
                        && !TextUtils.equals(themeData.packageName, "com.welrovan.theme.internal_13")
                        && !TextUtils.equals(themeData.packageName, getPackageName() + ".Native")
                        && !TextUtils.equals(themeData.packageName, getPackageName() + ".3dLive")
                        && !TextUtils.equals(themeData.packageName, getPackageName() + ".cube_3d_theme")
                ) {
                    if (themeData.packageName == null || themeData.packageName.contains("launcher")) {
                        return;
                    }
                }
                try {
                    // Bundled previews are stretched to the view like installed preview images.
                    binding.previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    // -1 means no name matched. A matched name whose drawable is missing gets 0
                    // from getIdentifier instead, and getDrawable then throws into the catch
                    // below.
                    int resId = -1;
                    // Fixed names map to drawables in this app; several launcher families share
                    // one drawable, for example every "...Native" name uses theme_preview_native.
                    switch (themeData.packageName) {
                        case "com.oro.launcher.Native":
                        case "launcher.pie.launcher.Native":
                        case "launcher.mi.launcher.v2.Native":
                        case "launcher.note10.launcher.Native":
                        case "launcher.d3d.launcher.Native":
                        case "launcher.d3d.effect.launcher.Native": {
                            resId = getResources().getIdentifier("theme_preview_native", "drawable", getPackageName());
                            break;
                        }
                        case "theme_winner": {
                            resId = getResources().getIdentifier("theme_preview_winner", "drawable", getPackageName());
                            break;
                        }

                        case "com.oro.launcher.o": {
                            resId = getResources().getIdentifier("theme_preview_android_o", "drawable", getPackageName());
                            break;
                        }
                        case "com.oro.launcher.o.round":
                        case "launcher.pie.launcher.Android_ROUND":
                        case "launcher.mi.launcher.v2.Android_ROUND":
                        case "launcher.note10.launcher.Android_ROUND": {
                            resId = getResources().getIdentifier("theme_preview_android_o_round", "drawable", getPackageName());
                            break;
                        }
                        case "com.oro.launcher.o.teardrop": {
                            resId = getResources().getIdentifier("theme_preview_android_o_teardrop", "drawable", getPackageName());
                            break;
                        }
                        case "com.oro.launcher.o.square": {
                            resId = getResources().getIdentifier("theme_preview_android_square", "drawable", getPackageName());
                            break;
                        }
                        case "com.oro.launcher.o.s8": {
                            resId = getResources().getIdentifier("theme_preview_android_s8", "drawable", getPackageName());
                            break;
                        }
                        case "com.oro.launcher.o.s8_no_unity": {
                            resId = getResources().getIdentifier("theme_preview_android_s8_no_unity", "drawable", getPackageName());
                            break;
                        }
                        case "com.oro.launcher.o.ios": {
                            resId = getResources().getIdentifier("theme_preview_android_ios", "drawable", getPackageName());
                            break;
                        }
                        case "launcher.pie.launcher.AndroidP":
                        case "launcher.mi.launcher.v2.AndroidP": {
                            resId = getResources().getIdentifier("theme_preview_android_p", "drawable", getPackageName());
                            break;
                        }

                        case "launcher.mi.launcher.v2.Mi10": {
                            resId = getResources().getIdentifier("theme_preview_mi10", "drawable", getPackageName());
                            break;
                        }
                        case "launcher.mi.launcher.v2.Mi10_UNBOUNDED": {
                            resId = getResources().getIdentifier("theme_preview_mi10_unbounded", "drawable", getPackageName());
                            break;
                        }
                        case "launcher.note10.launcher.galaxy": {
                            resId = getResources().getIdentifier("theme_preview_galaxy", "drawable", getPackageName());
                            break;
                        }
                        case "launcher.d3d.launcher.3dLive":
                        case "launcher.d3d.effect.launcher.3dLive": {
                            resId = getResources().getIdentifier("theme_preview_3d", "drawable", getPackageName());
                            break;
                        }

                        case "com.oro.launcher.wallpaper_adapter_samsung": {
                            resId = getResources().getIdentifier("theme_preview_android_wp_samsung_large", "drawable", getPackageName());
                            break;
                        }

                        case "com.oro.launcher.wallpaper_adapter_gradient_samsung_1": {
                            resId = getResources().getIdentifier("theme_preview_android_wp_samsung_1_large", "drawable", getPackageName());
                            break;
                        }

                        case "com.oro.launcher.wallpaper_adapter_gradient_samsung_2": {
                            resId = getResources().getIdentifier("theme_preview_android_wp_samsung_2_large", "drawable", getPackageName());
                            break;
                        }

                        case "com.oro.launcher.wallpaper_adapter_gradient_samsung_3": {
                            resId = getResources().getIdentifier("theme_preview_android_wp_samsung_3_large", "drawable", getPackageName());
                            break;
                        }

                        case "com.oro.launcher.wallpaper_adapter_ios": {
                            resId = getResources().getIdentifier("theme_preview_android_wp_ios_large", "drawable", getPackageName());
                            break;
                        }

                        case "com.oro.launcher.wallpaper_adapter_circle": {
                            resId = getResources().getIdentifier("theme_preview_android_wp_circle_large", "drawable", getPackageName());
                            break;
                        }

                        case "com.oro.launcher.wallpaper_adapter_native": {
                            resId = getResources().getIdentifier("theme_preview_android_wp_native_large", "drawable", getPackageName());
                            break;
                        }

                        case "com.welrovan.theme.parallax_theme": {
                            resId = getResources().getIdentifier("theme_preview_android_parallax_large", "drawable", getPackageName());
                            break;
                        }
                        case "com.welrovan.theme.internal_13": {
                            resId = getResources().getIdentifier("theme_preview_internal_13_large", "drawable", getPackageName());
                            break;
                        }
                    }
                    // These names are built from getPackageName at run time and cannot be switch
                    // case labels, which must be constants, so they are matched here after the
                    // switch and override resId only on a match.
                    if (TextUtils.equals("com.oro.launcher.o.emui", themeData.packageName)) {
                        resId = getResources().getIdentifier("theme_preview_android_emui", "drawable", getPackageName());
                    } else if (TextUtils.equals(getPackageName() + ".Native", themeData.packageName)) {
                        resId = getResources().getIdentifier("theme_preview_native", "drawable", getPackageName());
                    } else if (TextUtils.equals(getPackageName() + ".sy", themeData.packageName)) {
                        resId = getResources().getIdentifier("theme_preview_sy", "drawable", getPackageName());
                    } else if (TextUtils.equals(getPackageName() + ".n4d", themeData.packageName)) {
                        resId = getResources().getIdentifier("theme_preview_4d", "drawable", getPackageName());
                    } else if (TextUtils.equals(getPackageName() + ".gn8", themeData.packageName)) {
                        resId = getResources().getIdentifier("theme_preview_gn8", "drawable", getPackageName());
                    } else if (TextUtils.equals(getPackageName() + ".animal_bold_line", themeData.packageName)) {
                        resId = getResources().getIdentifier("theme_preview_animal", "drawable", getPackageName());
                    } else if (TextUtils.equals(getPackageName() + ".love_biz", themeData.packageName)) {
                        resId = getResources().getIdentifier("theme_preview_love_biz", "drawable", getPackageName());
                    } else if (TextUtils.equals(getPackageName() + ".love_simple", themeData.packageName)) {
                        resId = getResources().getIdentifier("theme_preview_love_simple", "drawable", getPackageName());
                    } else if (TextUtils.equals(getPackageName() + ".love_color", themeData.packageName)) {
                        resId = getResources().getIdentifier("theme_preview_love_color", "drawable", getPackageName());
                    } else if (TextUtils.equals(getPackageName() + ".love_lux", themeData.packageName)) {
                        resId = getResources().getIdentifier("theme_preview_love_lux", "drawable", getPackageName());
                    } else if (TextUtils.equals(getPackageName() + ".galaxy_star", themeData.packageName)) {
                        resId = getResources().getIdentifier("theme_preview_galaxy_star", "drawable", getPackageName());
                    } else if (TextUtils.equals(getPackageName() + ".xz_aries", themeData.packageName)) {
                        resId = getResources().getIdentifier("theme_preview_xz_baiyang", "drawable", getPackageName());
                    }
                    else if (TextUtils.equals(themeData.packageName, getPackageName() + ".galaxy")) {
                        resId = getResources().getIdentifier("theme_preview_galaxy", "drawable", getPackageName());
                    }
                    else if (TextUtils.equals(getPackageName() + ".3dLive", themeData.packageName)) {
                        resId = getResources().getIdentifier("theme_preview_3d", "drawable", getPackageName());
                    }
                    else if (TextUtils.equals(getPackageName() + ".cube_3d_theme", themeData.packageName)) {
                        resId = getResources().getIdentifier("theme_preview_android_cube_3d", "drawable", getPackageName());
                    }
                    // Only a matched name sets the image, blurs its bitmap into the background and
                    // adds PreviewBitmapPreDrawListener with that bitmap.
                    if (resId != -1) {
                        Drawable drawable = getResources().getDrawable(resId);
                        binding.previewImage.setImageDrawable(drawable);
                        // The cast expects a bitmap drawable; any other type throws, and the catch
                        // below logs it, leaving the preview as it was.
                        final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        BitmapUtils.setBlurredBackground(bitmap, binding.backgroundView);
                        binding.previewImage.getViewTreeObserver().addOnPreDrawListener(
                                new PreviewBitmapPreDrawListener(ThemeApplyActivity.this, bitmap));
                    }
                } catch (Exception e) {
                    // Any failure in the bundled lookup is logged and leaves previewImage with
                    // whatever it already showed.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only RESULT_OK for request code 414 updates the icon shape. A missing shape key yields "", a
     * missing flag yields false, and a null Intent or Bundle leaves both fields unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 414) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    selectedIconShape = bundle.getString("EXTRA_THEME_ICONSHAPE", "");
                    fillAllIconShape = data.getBooleanExtra("EXTRA_THEME_ICONSHAPE_FILL_ALL", false);
                }
            }
        }
    }


    @Override
    public final void onBackPressed() {
        // Once an apply has created the dialog, the back key does nothing, so the screen cannot be
        // left in the middle of an apply.
        if(progressDialog!= null)
            return;

        if (!TextUtils.equals(initialIconShape, selectedIconShape)) {

        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.theme_download_button) {
            int pos = position;
            // A theme that is already applied is skipped only after a previous apply has set
            // selectedIconShape to null; the initial "" lets the first tap through.
            if(themeData.isApplied && selectedIconShape == null) return;

            // The dialog cannot be dismissed by an outside touch, and it stays referenced in
            // progressDialog, which also blocks back presses.
            progressDialog = new LoadingDialog(this, R.style.ThemeApplyDialog, R.layout.theme_applying_dialog);
            progressDialog.setMessage(getString(R.string.applying_theme));
            progressDialog.show();
            progressDialog.setCanceledOnTouchOutside(false);
            // Downloadable themes are applied right here by broadcast; installed ones are applied
            // by ApplyThemeRunnable posted below.
            if (themeData.downloadable) {
                // The theme is marked applied, and its package name and the changed-theme flag are
                // stored through ThemeUtil, before the apply broadcast goes out.
                themeData.isApplied = true;

                com.welrovan.theme.ThemeUtil.setThemePackageName(this, themeData.packageName);
                com.welrovan.theme.ThemeUtil.setPrefHadChangeTheme(this);
                String themeName = themeData.name;
                // The apply broadcast is limited to this app by setPackage. It carries the name
                // under both "EXTRA_THEME_FILE_NAME" and "EXTRA_THEME_NAME", plus the package, the
                // serialized ThemeData and the list position.
                Intent i = new Intent(getPackageName() + ".ACTION_APPLY_THEME");
                i.putExtra("EXTRA_THEME_FILE_NAME", themeName);
                i.putExtra("EXTRA_THEME_PKG", themeData.packageName);
                i.putExtra("EXTRA_THEME_NAME", themeData.name);
                i.putExtra("theme_data", themeData);
                i.putExtra("position", pos);
                i.setPackage(getPackageName());
                sendBroadcast(i);

                // A second app-scoped broadcast asks for the accent colour to be updated for the
                // same package.
                Intent intent = new Intent(getPackageName() + ".ACTION_UPDATE_ACCENT");
                intent.putExtra("EXTRA_THEME_PKG", themeData.packageName);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);

                // Wallpaper sources are tried in order: themeDir/<trimmed
                // name>/wallpaper.jpg, then .ThemePlay/<name>/wallpaper.jpg on external storage,
                // then the bundled resource if hasWallpaperRes is set and the id is not -1. Each
                // is applied only when the checkbox is checked. For example, name " Blue " gives
                // ".../Blue/wallpaper.jpg".
                String wallpaperPath = FileUtil.themeDir + themeData.name.trim() + "/wallpaper.jpg";
                // The trimmed name is kept for the external-storage path; for example, " Blue "
                // becomes "Blue".
                String fileName = themeData.name.trim();
                if (FileUtil.exists(wallpaperPath)) {
                    if (binding.wallpaperCheckBox.isChecked()){
                        TaskRunner.execute(new PathActionRunnable(this, 6, wallpaperPath, false),
                                new CompletionCallback(8));
                    }
                } else {
                    // Any exception while reading external storage falls to the catch, which tries
                    // the bundled wallpaper resource under the same checkbox and id rules.
                    try {
                        wallpaperPath = Environment.getExternalStorageDirectory().getPath() + "/.ThemePlay/" + fileName + "/wallpaper.jpg";
                        if (FileUtil.exists(wallpaperPath)){
                            if (binding.wallpaperCheckBox.isChecked()){
                                TaskRunner.execute(new PathActionRunnable(this, 6, wallpaperPath, false),
                                        new CompletionCallback(8));
                            }

                        }else{
                            if (themeData.hasWallpaperRes && themeData.wallpaperResId != -1){
                                if (binding.wallpaperCheckBox.isChecked())
                                    TaskRunner.execute(new WallpaperResourceRunnable(this, themeData.wallpaperResId),
                                            new ResultCallback(11));
                            }
                        }
                    } catch (Exception e) {
                        if (themeData.hasWallpaperRes && themeData.wallpaperResId != -1){
                            if (binding.wallpaperCheckBox.isChecked())
                                TaskRunner.execute(new WallpaperResourceRunnable(this, themeData.wallpaperResId),
                                        new ResultCallback(11));
                        }
                    }
                }
                // With no wallpaper to set the apply ends here; else the wallpaper task's callback
                // ends it. wallpaperPath now names the external storage copy if the first is missing.
                if (!binding.wallpaperCheckBox.isChecked() || !FileUtil.exists(wallpaperPath)
                        && !(themeData.hasWallpaperRes && themeData.wallpaperResId != -1)) {
                    // Because && binds tighter than ||, this fires when the checkbox is unchecked,
                    // or when the path is missing and no resource id is usable. For example,
                    // checked, no file, hasWallpaperRes true and id 5 sends nothing here, leaving
                    // the finish broadcast to the task's callback.
                    sendBroadcast(new Intent(getPackageName() + "_THEME_APPLY_FINISH_ACTION").setPackage(getPackageName()));
                }
                // Clearing the shape makes the check at the top return early on a repeat tap for
                // this now-applied theme.
                this.selectedIconShape = null;

            } else {
                // Posted on the decor view's handler, so ApplyThemeRunnable runs on the main
                // thread 100 ms after the dialog's show call has returned, with the saved
                // position.
                getWindow().getDecorView().getHandler().postDelayed(new ApplyThemeRunnable(ThemeApplyActivity.this, pos), 100L);
            }
        } else if (v.getId() == R.id.delete) {
            String pkgName = themeData.packageName;
            String themeName = themeData.name;
            // A theme packaged inside this app cannot be removed from here, and the tap does
            // nothing; any other package is sent as an app-scoped "uninstall_theme" broadcast and
            // the screen closes.
            boolean inApp = TextUtils.equals(getPackageName(), pkgName);
            if (!inApp) {
                Intent i = new Intent("uninstall_theme");
                i.putExtra("uninstall_position", position);
                i.putExtra("uninstall_pkg", pkgName);
                i.putExtra("uninstall_name", themeName);
                i.setPackage(getPackageName());
                sendBroadcast(i);
                finish();
            }
        }
    }


    /**
     * Sets up views and window insets, reads the theme from the Intent, sets the delete button's
     * visibility and the like state, computes the preview sizes, then loads the preview. Listeners
     * and the finish receiver are registered last, after loadPreview has run.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
		// Screen size is measured once while ListUtil.screenHeight is still 0; the availableHeight
		// calculation below reads that value.
		if(ListUtil.screenHeight == 0)
    		ListUtil.initScreenSize(getApplicationContext());
		// Created before loadPreview, which can show it as the placeholder or pass it to Glide.
		placeholderDrawable = new PlaceholderDrawable(this);

        // BitmapUtils is initialized before loadPreview uses it to decode and blur images.
        BitmapUtils.initialize();
        super.onCreate(savedInstanceState);
        // EdgeToEdge and the bar flags are applied before setContentView; root insets are then
        // applied, and contentContainer gets its own insets handler.
        EdgeToEdge.enable(this);
        DeviceFlags.applyStatusBarFlags(getWindow());
        DeviceFlags.applyNavigationBarFlags(getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.theme_apply_activity);
        DeviceFlags.applyRootInsets(binding.getRoot(), false);
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentContainer, new WindowInsetsHandler());

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A colour-wallpaper launch shows a tip and removes the wallpaper option; the extra
        // defaults to false.
        boolean isColorWallpaper = getIntent().getBooleanExtra("extra_color_wallpaper", false);
        if (isColorWallpaper){
            binding.colorWallpaperTip.setVisibility(View.VISIBLE);
            binding.wallpaperOption.setVisibility(View.GONE);
        }
        binding.progressView.setVisibility(View.INVISIBLE);
        binding.themeDownloadButton.setTextSize(15f);

        // The caches must exist before loadPreview runs further down, because loadPreviewBitmap
        // reads bitmapCache directly.
        this.bitmapCache = new HashMap();
        this.cachedPackages = new ArrayList();
        this.packageManager = getPackageManager();
        Intent intent = getIntent();
        // The theme must be present in the "theme_data" extra, since its name is read on the next
        // lines.
        themeData = (ThemeData) intent.getSerializableExtra("theme_data");
        position = intent.getIntExtra("position", 0);
        iconBackgroundColor = intent.getIntExtra("theme_icon_bg_color",0xff74cdff);
        binding.themeNameText.setText(themeData.name);

        // Delete starts visible for any theme from another package and invisible for this app's
        // own package.
        if (!TextUtils.equals(getPackageName(), themeData.packageName)) {
            binding.delete.setVisibility(View.VISIBLE);
        } else {
            binding.delete.setVisibility(View.INVISIBLE);
        }
        // Built-in names in this list, which mostly match the names loadPreview maps to bundled
        // previews, remove the delete button entirely.
        if (TextUtils.equals(themeData.packageName, "com.oro.launcher.Native")
                || TextUtils.equals(themeData.packageName, "com.oro.launcher.o")
                || TextUtils.equals(themeData.packageName, "com.oro.launcher.o.round")
                || TextUtils.equals(themeData.packageName, "com.oro.launcher.o.teardrop")
                || TextUtils.equals(themeData.packageName, "com.oro.launcher.o.square")
                || TextUtils.equals(themeData.packageName, "com.oro.launcher.o.s8")
                || TextUtils.equals(themeData.packageName, "com.oro.launcher.o.s8_no_unity")
                || TextUtils.equals(themeData.packageName, "com.oro.launcher.o.ios")
                || TextUtils.equals(themeData.packageName, "launcher.pie.launcher.AndroidP")
                || TextUtils.equals(themeData.packageName, "launcher.pie.launcher.Android_ROUND")
                || TextUtils.equals(themeData.packageName, "launcher.pie.launcher.Native")
                || TextUtils.equals(themeData.packageName, "launcher.mi.launcher.v2.AndroidP")
                || TextUtils.equals(themeData.packageName, "launcher.mi.launcher.v2.Android_ROUND")
                || TextUtils.equals(themeData.packageName, "launcher.mi.launcher.v2.Native")
                || TextUtils.equals(themeData.packageName, "launcher.mi.launcher.v2.Mi10")
                || TextUtils.equals(themeData.packageName, getPackageName() + ".galaxy")
                || TextUtils.equals(themeData.packageName, "launcher.mi.launcher.v2.Mi10_UNBOUNDED")
                || TextUtils.equals(themeData.packageName, "launcher.note10.launcher.Android_ROUND")
                || TextUtils.equals(themeData.packageName, "launcher.note10.launcher.Native")
                || TextUtils.equals(themeData.packageName, "launcher.note10.launcher.galaxy")
                || TextUtils.equals(themeData.packageName, "launcher.d3d.launcher.3dLive")
                || TextUtils.equals(themeData.packageName, "launcher.d3d.launcher.Native")
                || TextUtils.equals(themeData.packageName, "launcher.d3d.effect.launcher.3dLive")
                || TextUtils.equals(themeData.packageName, "launcher.d3d.effect.launcher.Native")
                || TextUtils.equals(themeData.packageName, getPackageName() + ".sy")
                || TextUtils.equals(themeData.packageName, getPackageName() + ".n4d")
                || TextUtils.equals(themeData.packageName, "theme_winner")
                || TextUtils.equals(themeData.packageName, getPackageName() + ".gn8")
                || TextUtils.equals(themeData.packageName, "com.oro.launcher.o.emui")
                || TextUtils.equals(themeData.packageName, "com.oro.launcher.wallpaper_adapter_native")
                || TextUtils.equals(themeData.packageName, "com.oro.launcher.wallpaper_adapter_circle")
                || TextUtils.equals(themeData.packageName, "com.oro.launcher.wallpaper_adapter_ios")
                || TextUtils.equals(themeData.packageName, "com.oro.launcher.wallpaper_adapter_samsung")
                || TextUtils.equals(themeData.packageName, "com.oro.launcher.wallpaper_adapter_gradient_samsung_1")
                || TextUtils.equals(themeData.packageName, "com.oro.launcher.wallpaper_adapter_gradient_samsung_2")
                || TextUtils.equals(themeData.packageName, "com.oro.launcher.wallpaper_adapter_gradient_samsung_3")
                || TextUtils.equals(themeData.packageName, getPackageName() + ".Native")
                || TextUtils.equals(themeData.packageName, getPackageName() + ".3dLive")
                || TextUtils.equals(themeData.packageName, getPackageName() + ".cube_3d_theme") )
            binding.delete.setVisibility(View.GONE);

        // Remote themes, those with a zipUrl, use their name as the storage key and likeCount as
        // the base; local ones use packageName and localLikeCount.
        if(themeData.zipUrl != null) {
            likeCount = com.welrovan.theme.ThemeUtil.getThemeLikeNum(this, themeData.likeCount, themeData.name);
            liked = com.welrovan.theme.ThemeUtil.getThemeIsLike(this, themeData.name);
        }else {
            likeCount = com.welrovan.theme.ThemeUtil.getThemeLikeNum(this, themeData.localLikeCount, themeData.packageName);
            liked = com.welrovan.theme.ThemeUtil.getThemeIsLike(this, themeData.packageName);
        }
        // Reset the stored like count when it drifted outside [base, base + 1]
        int num;
        if(themeData.zipUrl != null) {
            // For example, base 120 with a stored 121 is kept, while a stored 125 or 119 is reset
            // to 120 and written back.
            num = likeCount - themeData.likeCount;
            if (num > 1 || num < 0) {
                likeCount = themeData.likeCount;
                com.welrovan.theme.ThemeUtil.setThemeLikeNum(this, likeCount, themeData.name);
            }
        }else {
            num = likeCount - themeData.localLikeCount;
            if (num > 1 || num < 0) {
                likeCount = themeData.localLikeCount;
                com.welrovan.theme.ThemeUtil.setThemeLikeNum(this, likeCount, themeData.packageName);
            }
        }
        binding.likeCountText.setText(likeCount + "");

        // A local theme with a negative localLikeCount hides the count; remote themes always show
        // it.
        if(themeData.zipUrl == null) {
            if(themeData.localLikeCount >= 0) {
                binding.likeCountText.setVisibility(View.VISIBLE);
            }else {
                binding.likeCountText.setVisibility(View.GONE);
            }
        }else{
            binding.likeCountText.setVisibility(View.VISIBLE);
        }

        // The stored like flag is copied onto themeData, and the heart icon matches it.
        themeData.isLiked = liked;
        if (liked) {
            binding.loveIcon.setImageResource(R.drawable.ic_love_selected);
        } else {
            binding.loveIcon.setImageResource(R.drawable.ic_love);
        }
        binding.loveLayout.setOnClickListener(new ActionClickListener(this,11));

        WindowManager wm = getWindowManager();
        Display display = (CompatCheck.compatMode) ? wm.getDefaultDisplay() : wm.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        // Real metrics include the system bars and app metrics do not. When real exceeds app in
        // either dimension, the navigation bar height is also subtracted.
        display.getRealMetrics(realMetrics);
        int realHeight = realMetrics.heightPixels;
        int realWidth = realMetrics.widthPixels;

        DisplayMetrics appMetrics = new DisplayMetrics();
        display.getMetrics(appMetrics);
        int appHeight = appMetrics.heightPixels;
        if ((realWidth - appMetrics.widthPixels <= 0 && realHeight - appHeight <= 0)) {
            // For example, with a screen height of 2000 at density 3, 74dp and 48dp are 222 and
            // 144, giving 1634; with a 132px navigation bar the other branch gives 1502.
            availableHeight = ListUtil.screenHeight - CompatCheck.dpToPx(this, 74F) - CompatCheck.dpToPx(this, 48F);
        } else {
            availableHeight = ListUtil.screenHeight - CompatCheck.dpToPx(this, 74F) - CompatCheck.dpToPx(this, 48F) - CompatCheck.getNavigationBarHeight(getResources());
        }

        previewHeight = (int) (0.52d * availableHeight);
        // A failed preview load is logged, so the toolbar, listeners and receiver below are still
        // set up.
        try {
            loadPreview();

        } catch (Exception e) {
            e.printStackTrace();
        }
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            // Enabling the up button creates the navigation icon that is tinted white below to
            // match the title.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(themeData.name);
        }

        if (themeData != null) {
            binding.toolbar.setTitle(themeData.name);
            binding.toolbar.setTitleTextColor(Color.WHITE);
            final Drawable navigationIcon = binding.toolbar.getNavigationIcon();
            if (navigationIcon != null)
                DrawableCompat.setTint(navigationIcon, Color.WHITE);
        }

        binding.themeDownloadButton.setOnClickListener(this);
        binding.delete.setOnClickListener(this);
        // Posting to backgroundView runs BackgroundActionRunnable after the view has been attached
        // and laid out.
        binding.backgroundView.post(new BackgroundActionRunnable(this,8));

        finishReceiver = new ActionReceiver(this, 8);
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver; the finish action
        // matches the one onClick sends with setPackage.
        ContextCompat.registerReceiver(this,
                finishReceiver, new IntentFilter(getPackageName() + "_THEME_APPLY_FINISH_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from unregistering is swallowed, for example when onCreate failed
            // before the receiver was registered.
            unregisterReceiver(finishReceiver);
        }catch (Exception e){}
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up button finishes the screen; super still runs, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            if (!TextUtils.equals(initialIconShape, selectedIconShape)) {

            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Only applied themes read the stored "internal_icon_shape" value, defaulting to "".
        // Android runs onActivityResult before onResume, so selectedIconShape is already set when
        // this value is read.
        if(themeData.isApplied) {
            initialIconShape = OpenIdCache.getInstance(this).getString(OpenIdCache.getDefaultPrefsName(this), "internal_icon_shape", "");
        }
    }
}
