/*
 * A one-shot pre-draw listener for the preview image. Before the image is drawn, it sets the
 * height to the activity's previewHeight and the width in the bitmap's aspect ratio, then lets the
 * draw proceed.
 */
package app.theme.ui;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.welrovan.theme.store.ThemeApplyActivity;

/** Before the first draw: sizes the preview previewHeight high in the bitmap's shape. */
public final class PreviewBitmapPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ThemeApplyActivity activity;
    public final Bitmap bitmap;

    public PreviewBitmapPreDrawListener(ThemeApplyActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so the layout change below does not trigger it again.
        activity.binding.previewImage.getViewTreeObserver().removeOnPreDrawListener(this);
        ViewGroup.LayoutParams params = activity.binding.previewImage.getLayoutParams();
        params.height = activity.previewHeight;
        // Example: a previewHeight of 1200 with a 1080x1920 bitmap gives 1200*1080/1920 = 675.
        params.width = activity.previewHeight * bitmap.getWidth() / bitmap.getHeight();
        activity.binding.previewImage.setLayoutParams(params);
        return true;
    }
}
