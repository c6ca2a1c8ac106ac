package com.welrovan.sidebar;

import android.view.View;

import com.welrovan.theme.store.WallpaperCropperActivity;

/** Skeleton of src/main/java/com/welrovan/sidebar/OnClickDispatcher.java (see pom.xml): only its default kind, the cropper's refresh. */
public final class OnClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OnClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        WallpaperCropperActivity activity = (WallpaperCropperActivity) target;
        activity.cropImageView.setCropBitmap(activity.bitmap);
    }
}
