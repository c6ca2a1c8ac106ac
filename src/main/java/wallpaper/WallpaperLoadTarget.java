package wallpaper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperCropperActivity;

/** The cropper's online image: into the crop view, then the download's progress bar goes. */
public final class WallpaperLoadTarget extends CustomTarget<Drawable> {
    public final WallpaperCropperActivity activity;

    public WallpaperLoadTarget(WallpaperCropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // a copy: the activity recycles its bitmap, while Glide keeps its own for reuse
        activity.bitmap = ((BitmapDrawable) resource).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        activity.cropImageView.setCropBitmap(activity.bitmap);
        activity.findViewById(R.id.progressBar1).setVisibility(View.GONE);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
