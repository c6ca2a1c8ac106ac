/*
 * Stacks an image and a crop overlay in one FrameLayout and keeps the overlay's bitmapRect equal
 * to where the image is centre-fitted. A new bitmap or a layout restarts the crop window.
 * getCroppedBitmap scales the window back to bitmap pixels.
 */
package com.welrovan.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrovan.cropper.cropwindow.CropOverlayView;

/** The image to crop, fitted into the view, with its crop window (cropOverlayView) over it. */
public class CropImageView extends FrameLayout {
    public final ImageView imageView;
    public final CropOverlayView cropOverlayView;
    public Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        cropOverlayView = new CropOverlayView(context);
        addView(imageView);
        // The overlay is added last so it draws above the image and gets touches first.
        addView(cropOverlayView);
    }

    /** Shows the bitmap with the crop window at its start. */
    public void setCropBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        resetCropWindow();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        cropOverlayView.aspectRatioX = aspectRatioX;
        cropOverlayView.aspectRatioY = aspectRatioY;
        if (cropOverlayView.initialized) {
            // Only a window that is already placed is rebuilt now; otherwise the next reset picks
            // up the new ratio.
            cropOverlayView.initCropWindow(cropOverlayView.bitmapRect);
            cropOverlayView.invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        resetCropWindow();
    }

    /** The window over the bitmap's bounds as the image view fits it in (centred). */
    public void resetCropWindow() {
        // Before the first layout the width is 0; onLayout calls this again once there is a size.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // For example, a 1000x500 bitmap in a 400x400 view gives scale min(0.4, 0.8) = 0.4, so the
        // image is 400x200 at left 0, top 100.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        int width = Math.round(bitmap.getWidth() * scale);
        int height = Math.round(bitmap.getHeight() * scale);
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        cropOverlayView.initCropWindow(new Rect(left, top, left + width, top + height));
        cropOverlayView.invalidate();
    }

    /** The part of the bitmap under the crop window, at the bitmap's resolution. */
    public Bitmap getCroppedBitmap() {
        Rect bounds = cropOverlayView.bitmapRect;
        RectF window = cropOverlayView.cropWindow;
        // This inverts that fit: 1000 / 400 = 2.5 bitmap pixels per view pixel.
        float scale = (float) bitmap.getWidth() / bounds.width();
        int x = Math.round((window.left - bounds.left) * scale);
        int y = Math.round((window.top - bounds.top) * scale);
        // Clamping stops rounding from running past the bitmap's edge and keeps each side at least
        // one pixel.
        return Bitmap.createBitmap(bitmap, x, y, Math.max(1, Math.min(Math.round(window.width() * scale), bitmap.getWidth() - x)),
                Math.max(1, Math.min(Math.round(window.height() * scale), bitmap.getHeight() - y)));
    }
}
