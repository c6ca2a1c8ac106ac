/*
 * Receives the loaded theme icon and shows it in the download screen's icon view.
 */
package app.theme.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import bitmap.BitmapUtils;
import com.welrovan.theme.store.ThemeDownloadActivity;
import target.ThemeTarget;

public final class ThemeIconTarget extends ThemeTarget {
    public final ThemeDownloadActivity activity;

    public ThemeIconTarget(ThemeDownloadActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        // Only bitmap drawables are shown; any other drawable type is dropped without a change to
        // the view.
        if (drawable instanceof BitmapDrawable) {
            BitmapUtils.displayBitmap(((BitmapDrawable) drawable).getBitmap(), this.activity.binding.iconView);
        }
    }

    /**
     * Nothing is cleared, so the icon last shown stays in the view.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
