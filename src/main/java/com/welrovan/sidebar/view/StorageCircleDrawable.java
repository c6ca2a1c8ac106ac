/*
 * Draws a circular storage gauge from the drawable's level alone. It draws a faint full ring as
 * the track, a white arc sweeping clockwise from the top and the whole percentage in the middle. A
 * level change only triggers a redraw, and alpha and colour filter are applied to both paints.
 */
package com.welrovan.sidebar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** The storage screen's circle: a ring filled clockwise to the used share (the level, 0 to 10000), the percentage inside. */
public final class StorageCircleDrawable extends Drawable {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public StorageCircleDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // The ring and text sizes are given in dp and scaled by the display density, so at density
        // 2 the stroke is 24 px.
        ringPaint.setStrokeWidth(12 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(32 * density);
    }

    @Override
    public void draw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so half its width would spill out on each
        // side; taking the full width off keeps it inside the bounds. For example, 200x150 bounds
        // with a 24 px stroke give a 126 px circle.
        float size = Math.min(getBounds().width(), getBounds().height()) - ringPaint.getStrokeWidth();
        ring.set(getBounds().exactCenterX() - size / 2, getBounds().exactCenterY() - size / 2,
                getBounds().exactCenterX() + size / 2, getBounds().exactCenterY() + size / 2);
        // The track reuses ringPaint, so its colour must be set back to white before the arc is
        // drawn.
        ringPaint.setColor(0x55ffffff);
        canvas.drawOval(ring, ringPaint);
        ringPaint.setColor(Color.WHITE);
        // The sweep starts at -90 degrees, which is twelve o'clock; level 2500 gives 90 degrees, a
        // quarter ring ending at three o'clock.
        canvas.drawArc(ring, -90, 360f * getLevel() / 10000, false, ringPaint);
        // Integer division truncates, so level 4567 shows "45%". Shifting the baseline down by a
        // third of the text size roughly centres the digits vertically.
        canvas.drawText(getLevel() / 100 + "%", ring.centerX(), ring.centerY() + textPaint.getTextSize() / 3, textPaint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returning true tells the Drawable that its look changed with the new level.
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        ringPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ringPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
