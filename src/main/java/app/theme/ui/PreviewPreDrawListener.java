/*
 * A one-shot pre-draw listener. When the shared flag says the second preview is in use, the
 * preview image gets previewHeight as its height and a width in the screen's aspect ratio.
 * Otherwise its size is left alone.
 */
package app.theme.ui;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.welrovan.theme.store.ThemeApplyActivity;

/** Before the first draw: a second preview is a screenshot, so the preview is sized previewHeight high in the screen's shape. */
public final class PreviewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ThemeApplyActivity activity;
    /**
     * A one-element array, so the caller can still change the flag after the listener is built.
     */
    public final boolean[] useSecondPreview;

    public PreviewPreDrawListener(ThemeApplyActivity activity, boolean[] useSecondPreview) {
        this.activity = activity;
        this.useSecondPreview = useSecondPreview;
    }

    @Override
    public boolean onPreDraw() {
        activity.binding.previewImage.getViewTreeObserver().removeOnPreDrawListener(this);
        if (useSecondPreview[0]) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            ViewGroup.LayoutParams params = activity.binding.previewImage.getLayoutParams();
            params.height = activity.previewHeight;
            // Example: a previewHeight of 1200 on a 1080x2340 screen gives 1200*1080/2340 = 553
            // after integer division.
            params.width = activity.previewHeight * metrics.widthPixels / metrics.heightPixels;
            activity.binding.previewImage.setLayoutParams(params);
        }
        return true;
    }
}
