/*
 * Glide target that feeds the wallpaper cropper activity directly through its fields. On success
 * it stores a private bitmap copy on the activity, gives it to the crop view, hides the spinner
 * and only then sets the initial crop type. On failure it hides the spinner and shows a short
 * toast.
 */
package wallpaper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperCropperActivity;

/** The cropper's online image: into the crop view with its start crop type, then the download's progress bar goes; a failed load says so. */
public final class WallpaperLoadTarget extends CustomTarget<Drawable> {
    /**
     * Written to on every callback: its bitmap, its crop view and its progress bar.
     */
    public final WallpaperCropperActivity activity;

    public WallpaperLoadTarget(WallpaperCropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // a copy: the activity recycles its bitmap, while Glide keeps its own for reuse
        activity.bitmap = ((BitmapDrawable) resource).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        // The crop view must hold the bitmap before initCropType runs, since the crop type is
        // applied to whatever image the view holds.
        activity.cropImageView.setCropBitmap(activity.bitmap);
        activity.findViewById(R.id.progressBar1).setVisibility(View.GONE);
        // Runs last, once the image is in place.
        activity.initCropType();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // The spinner is hidden in both outcomes, so the screen never stays in a loading state.
        activity.findViewById(R.id.progressBar1).setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), R.string.error_can_t_load_photo, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nothing needs releasing here, because the activity works on its own copy and never on
     * Glide's recycled bitmap.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
