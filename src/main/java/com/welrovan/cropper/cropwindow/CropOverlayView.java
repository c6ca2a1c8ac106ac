/*
 * Draws a dimmed surround, a white outline and third lines for cropWindow, and moves the window by
 * drags clamped to bitmapRect. Until initCropWindow sets initialized, onDraw draws nothing and
 * touches are declined.
 */
package com.welrovan.cropper.cropwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop window over the image: the largest rectangle of aspectRatioX:aspectRatioY (of the
 * image's own ratio unless fixAspectRatio) that fits the image, centred on it; a drag moves it
 * within the image.
 */
public class CropOverlayView extends View {
    public boolean fixAspectRatio;
    public boolean initialized;
    /** The image's bounds in this view. */
    public Rect bitmapRect;
    /** Lines in thirds across the window, unless 0. */
    public int guidelines = 1;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public final RectF cropWindow = new RectF();
    public final Paint paint = new Paint();
    public float lastX;
    public float lastY;

    public CropOverlayView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void initCropWindow(Rect bitmapRect) {
        this.bitmapRect = bitmapRect;
        // Without fixAspectRatio the ratio is the image's own, so the window covers the whole
        // image.
        float ratio = fixAspectRatio ? (float) aspectRatioX / aspectRatioY : (float) bitmapRect.width() / bitmapRect.height();
        // The window takes the full width unless that would overflow the height. For example, a
        // 400x200 image at ratio 1 gives a 200x200 window, centred at x 100 to 300.
        float width = Math.min(bitmapRect.width(), bitmapRect.height() * ratio);
        float height = width / ratio;
        cropWindow.set(bitmapRect.exactCenterX() - width / 2, bitmapRect.exactCenterY() - height / 2,
                bitmapRect.exactCenterX() + width / 2, bitmapRect.exactCenterY() + height / 2);
        initialized = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!initialized) {
            return;
        }
        // the image outside the window is dimmed
        canvas.save();
        // clipOutRect leaves the window out, so drawColor darkens only its surround. restore lifts
        // the clip before the outline is drawn.
        canvas.clipOutRect(cropWindow);
        canvas.drawColor(0x99000000);
        canvas.restore();
        canvas.drawRect(cropWindow, paint);
        for (int i = 1; guidelines != 0 && i < 3; i++) {
            // i of 1 and 2 place the lines at one and two thirds of the window.
            float x = cropWindow.left + cropWindow.width() * i / 3;
            float y = cropWindow.top + cropWindow.height() * i / 3;
            canvas.drawLine(x, cropWindow.top, x, cropWindow.bottom, paint);
            canvas.drawLine(cropWindow.left, y, cropWindow.right, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!initialized) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // dx is clamped between the room left of the window (zero or negative) and the room
            // right of it, so the window stops at the image's edges.
            float dx = Math.max(bitmapRect.left - cropWindow.left, Math.min(bitmapRect.right - cropWindow.right, event.getX() - lastX));
            float dy = Math.max(bitmapRect.top - cropWindow.top, Math.min(bitmapRect.bottom - cropWindow.bottom, event.getY() - lastY));
            cropWindow.offset(dx, dy);
            invalidate();
        }
        // Stored on every event, ACTION_DOWN included, so each move is measured from the last
        // point. Returning true keeps the rest of the gesture coming here.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
