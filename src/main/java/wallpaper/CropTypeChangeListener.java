/*
 * Changes the crop window's ratio whenever a crop type radio button is checked.
 */
package wallpaper;

import android.widget.RadioGroup;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.WallpaperCropperActivity;

import screen.ScreenInfo;

/** The crop type sets the crop window's ratio: static one screen, scroll two screens wide, static scroll 1.1. */
public final class CropTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final WallpaperCropperActivity activity;

    public CropTypeChangeListener(WallpaperCropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // With a 1080 x 1920 screen, scroll gives 2160:1920, static scroll 1188:1920 and any other
        // id 1080:1920; the product is truncated to int.
        float screens = checkedId == R.id.scroll_type ? 2f : checkedId == R.id.static_scroll_type ? 1.1f : 1f;
        activity.cropImageView.setAspectRatio((int) (screens * ScreenInfo.screenWidth), ScreenInfo.screenHeight);
    }
}
