/*
 * Serves two cropper buttons through one class, chosen by kind at construction.
 */
package wallpaper;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperCropperActivity;

import java.io.IOException;

/** The cropper's buttons: kind 0 tells what the crop types do, 1 sets the cropped image as the wallpaper. */
public final class CropperClickListener implements View.OnClickListener {
    public final WallpaperCropperActivity activity;
    public final int kind;

    public CropperClickListener(WallpaperCropperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0 goes on to set the wallpaper.
        if (kind == 0) {
            new AlertDialog.Builder(activity).setMessage(R.string.wallpaper_crop_info).setPositiveButton(android.R.string.ok, null).show();
            return;
        }
        // nothing to set before the image is there
        if (activity.bitmap == null) {
            return;
        }
        try {
            // The crop is scaled before setting, and the screen closes only after a successful
            // set.
            activity.wallpaperManager.setBitmap(activity.scaleBitmap(activity.cropImageView.getCroppedBitmap()));
            Toast.makeText(activity, R.string.wallpaper_set_done, Toast.LENGTH_SHORT).show();
            activity.finish();
        } catch (IOException e) {
            // On failure the screen stays open so the user can try again.
            Toast.makeText(activity, R.string.wallpaper_set_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
