/*
 * Lets the user crop an image and set it as wallpaper. The image comes from a content URI in the
 * launching intent, which is decoded here, or from a WallpaperData extra whose URL Glide loads
 * into WallpaperLoadTarget. onCreate fills the static ScreenInfo size first, because the decode
 * sample size, the crop aspect ratios and scaleBitmap all depend on it. The decoded image is kept
 * in the public bitmap field. initCropType reads that field to pick a crop type, and onDestroy
 * recycles it.
 */
package com.welrovan.theme.store;

import android.app.WallpaperManager;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.cropper.CropImageView;
import com.welrovan.cropper.cropwindow.CropOverlayView;
import com.welrovan.oreo.R;
import com.welrovan.sidebar.OnClickDispatcher;
import com.umeng.analytics.MobclickAgent;

import download.DownloadHelper;

import util.DeviceFlags;

import util.BitmapUtils;

import imageload.ThumbnailTarget;

import model.WallpaperData;

import wallpaper.CropperClickListener;
import wallpaper.WallpaperLoadTarget;
import wallpaper.CropTypeChangeListener;

import screen.ScreenInfo;

public class WallpaperCropperActivity extends AppCompatActivity {
    public CropImageView cropImageView ;
    public WallpaperManager wallpaperManager;
    public Uri dataUri;
    public View wallpaperInfoView;
    public DownloadHelper downloadHelper;
    /**
     * Set in onCreate from a comparison against one fixed package name, after the URI decode. It
     * also decides whether the extra Glide thumbnail load runs.
     */
    public boolean isOwnApp;
    public Bitmap scaledBitmap;
    public RadioGroup radioGroup;
    /**
     * Stays null when there is no URI or the decode fails. initCropType and onDestroy both check
     * for that.
     */
    public Bitmap bitmap = null;
    public WallpaperData wallpaperData;
    public RadioButton scrollRadio;
    public RadioButton staticScrollRadio;
    public final CropTypeChangeListener radioCheckListener = new CropTypeChangeListener(this);
    public final CropperClickListener setClickListener = new CropperClickListener(this, 1);
    public final OnClickDispatcher freshClickListener = new OnClickDispatcher(this, 15);


    /**
     * Scales the image so its height equals ScreenInfo.screenHeight, keeping its aspect ratio. A
     * null input returns null. Example: 3000x2000 on a 1920-high screen gives scale = 2000/1920 ≈
     * 1.042 and a 2880x1920 result.
     */
    public final Bitmap scaleBitmap(Bitmap originalBitmap) {
        //        原图的宽高
        if (originalBitmap == null) return null;
        int oriWidth = originalBitmap.getWidth();
        int oriHeight = originalBitmap.getHeight();
//       计算缩放比例
        float scale = oriHeight * 1.0f / ScreenInfo.screenHeight;
        // Width is rounded and height is truncated. If ScreenInfo.screenHeight is 0, scale is
        // infinite and both targets become 0, which createScaledBitmap rejects with
        // IllegalArgumentException.
        int targetWidth = Math.round(oriWidth / scale);
        int targetHeight = (int) (oriHeight / scale);

        String brand = Build.BRAND;
        int scaledHeight = 0;
        if (isOwnApp && (brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("honor"))) {
            scaledHeight = (int) (oriHeight / scale);
            Bitmap screenWidthBitmap = Bitmap.createScaledBitmap(originalBitmap, ScreenInfo.screenWidth, scaledHeight, false);
        }
//        生成缩放的小图
        return Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, false);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The home item finishes the activity, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.play_wallpaper_cropper_activity);

        //        强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // If init leaves either dimension at 0, the default display metrics fill in any positive
        // value. A dimension that is still 0 is reported and handled further down.
        ScreenInfo.init(this);
        if (ScreenInfo.screenWidth == 0 || ScreenInfo.screenHeight == 0) {
            WindowManager wm = this.getWindowManager();
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                int width = metrics.widthPixels;
                if (width > 0) {
                    ScreenInfo.screenWidth = width;
                }
                int height = metrics.heightPixels;
                if (height > 0) {
                    ScreenInfo.screenHeight = height;
                }
            }
        }

//        状态栏黑色
        DeviceFlags.setStatusBarDark(getWindow().getDecorView(), true);
        wallpaperManager = WallpaperManager.getInstance(this);
        cropImageView = findViewById(R.id.CropImageView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView fresh = findViewById(R.id.fresh);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        wallpaperInfoView = findViewById(R.id.wallpaper_info);
        wallpaperInfoView.setOnClickListener(new CropperClickListener(this,0));

        downloadHelper = new DownloadHelper(this,2);
        // The URI and the extra are read independently. When both are present, the URI image is
        // decoded and the URL load also starts.
        dataUri = getIntent().getData();
        wallpaperData = (WallpaperData) getIntent().getSerializableExtra("wallpaper_data");
        if (dataUri != null) {
            // try-with-resources closes the descriptor. Any Throwable calls finish(), which only
            // schedules the close, so onCreate keeps running after the catch.
            try (ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(dataUri,"r")) {
                BitmapFactory.Options options = new BitmapFactory.Options();


                // Only below this totalMemory value is the image subsampled while decoding.
                // Otherwise the options stay at their defaults and the full-size image is decoded.
                if (ScreenInfo.totalMemory < 1000000L) {
//                非则在解码时就进行压缩
                    options.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and
                    // returns no bitmap.
                    BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);
                    int rawWidth = options.outWidth;
                    int rawHeight = options.outHeight;
                    //设置压缩率
                    if (rawWidth > ScreenInfo.screenWidth || rawHeight > ScreenInfo.screenHeight) {
                        // Integer division. A 4000x3000 image on a 1080x1920 screen gives 3 and 1,
                        // so inSampleSize is 3, which the decoder may round down to a power of
                        // two. A zero screen dimension throws ArithmeticException here, which the
                        // catch turns into finish().
                        int ratioWidth = rawWidth / ScreenInfo.screenWidth;
                        int ratioHeight = rawHeight / ScreenInfo.screenHeight;
                        options.inSampleSize = Math.max(ratioWidth, ratioHeight);
                    } else {
                        options.inSampleSize = 1;
                    }
                    //对Bitmap进行真正压缩
                    options.inJustDecodeBounds = false;
                }
                // The same options are reused. After the bounds pass, inJustDecodeBounds was
                // reset, so this call returns pixels.
                bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null ,options);
                cropImageView.setCropBitmap(bitmap);
            } catch (Throwable e) {
                e.printStackTrace();
                finish();
            }

            // A null bitmap only shows a toast. The activity stays open unless the catch already
            // finished it.
            if(bitmap==null){
                Toast.makeText(getApplicationContext(), R.string.error_can_t_load_photo, Toast.LENGTH_SHORT).show();
            };
        }
        isOwnApp = "com.winner.launcher".equals(getPackageName());

        CropOverlayView overlayView = cropImageView.cropOverlayView;
        overlayView.fixAspectRatio = true;
        // Re-initialising the crop window makes the fixed-ratio setting apply to a window that is
        // already laid out.
        if (overlayView.initialized) {
            overlayView.initCropWindow(overlayView.bitmapRect);
            overlayView.invalidate();
        }
        // finish() does not stop this method, so the toast and the rest of setup still run with
        // the zero size.
        if (ScreenInfo.screenWidth == 0 || ScreenInfo.screenHeight == 0) {
            MobclickAgent.reportError(this, "WallpaperCropper_width_height == 0 " + ScreenInfo.screenWidth + " " + ScreenInfo.screenHeight);
            finish();
            BitmapUtils.makeToast(getApplicationContext(), R.string.error_can_t_load_photo, Toast.LENGTH_SHORT).show();
        }
        // The crop is two screens wide. On 1080x1920 the ratio is 2160:1920. initCropType may
        // replace this ratio just below.
        cropImageView.setAspectRatio(ScreenInfo.screenWidth*2, ScreenInfo.screenHeight);
        CropOverlayView mCropOverlayView = cropImageView.cropOverlayView;
        mCropOverlayView.guidelines = 0;
        if (mCropOverlayView.initialized){
            mCropOverlayView.initCropWindow(mCropOverlayView.bitmapRect);
            mCropOverlayView.invalidate();
        }
        radioGroup = findViewById(R.id.croppertype);
        RadioButton staticRadio = findViewById(R.id.static_type);
        scrollRadio = findViewById(R.id.scroll_type);
        staticScrollRadio = findViewById(R.id.static_scroll_type);
        // Runs before the listener is attached, so its setChecked calls do not reach
        // radioCheckListener.
        initCropType();
        radioGroup.setOnCheckedChangeListener(radioCheckListener);
        Button setWallpaperView = findViewById(R.id.wallpaperset);
        setWallpaperView.setOnClickListener(setClickListener);

        fresh.setOnClickListener(freshClickListener);

        // A WallpaperData extra loads the image by URL. The progress bar is shown here, and
        // WallpaperLoadTarget hides it when the load ends.
        if (wallpaperData != null){
            if (isOwnApp){
                // Only when isOwnApp is true is a second load sent to ThumbnailTarget.
                RequestBuilder thumb = Glide.with(this).load(wallpaperData.imageUrl);
                thumb.into(new ThumbnailTarget());
            }
            final ProgressBar progressBar = findViewById(R.id.progressBar1);
            progressBar.setVisibility(View.VISIBLE);
            // 按原图尺寸加载
            RequestBuilder load = Glide.with(this)
                    .load(wallpaperData.imageUrl)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE);

            load.into(new WallpaperLoadTarget(this));
        }


    }


    /** The crop type an image starts on, run when the bitmap is there: here, or when the online image arrives. */
    public final void initCropType() {
        if (bitmap != null) {
            // Width over height below 0.667 means taller than 2:3. For example, 1080x2400 gives
            // 0.45, so static-scroll is chosen with a 1188:1920 crop on a 1080-wide, 1920-high
            // screen. A 1920x1080 image gives 1.78 and gets scroll with 2160:1920.
            if ((float) bitmap.getWidth() / bitmap.getHeight() < 0.667f){
                staticScrollRadio.setChecked(true);
                cropImageView.setAspectRatio((int) (1.1f * ScreenInfo.screenWidth), ScreenInfo.screenHeight);
            } else {
                scrollRadio.setChecked(true);
                cropImageView.setAspectRatio(ScreenInfo.screenWidth*2, ScreenInfo.screenHeight);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRecycled check and setting the field to null keep recycle from running twice on
        // the same bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed here, while onContextItemSelected finishes directly.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so the analytics session follows this activity's
        // visible lifetime.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


}
