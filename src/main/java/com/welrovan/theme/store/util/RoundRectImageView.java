/*
 * An ImageView that draws its drawable clipped to a rounded rectangle when CompatCheck.enabled is
 * set, and draws like a plain ImageView otherwise. The radius comes from a dimension resource. A
 * nonzero radius overrides the fixed per-corner values of 14. The clip path is built on the first
 * clipped draw and cached.
 */
package com.welrovan.theme.store.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welrovan.oreo.R;

import compat.CompatCheck;

public class RoundRectImageView extends ImageView {

    public int cornerRadius = 14;
    public final int cornerRadiusTopLeft = 14;
    public final int cornerRadiusTopRight = 14;
    public final int cornerRadiusBottomRight = 14;
    public Path clipPath;


    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getDimension returns pixels as a float and the cast truncates them, so 14.7 becomes 14.
        // A result of 0 keeps the 14-pixel per-corner defaults.
        cornerRadius = (int) context.getResources().getDimension(R.dimen.preview_corner);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!CompatCheck.enabled) {
            super.onDraw(canvas);
            return;
        }

        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        // A drawable with zero intrinsic width or height draws nothing at all.
        if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            return;
        }

        Matrix m = getImageMatrix();
        // With no image matrix and zero top padding, the drawable is drawn directly with no
        // rounding.
        if (m == null
                && getPaddingTop() == 0
                && getPaddingTop() == 0) {
            drawable.draw(canvas);
        } else {
            int saveCount = canvas.getSaveCount();
            canvas.save();
            // The rounded clip path is built once and reused.
            if (clipPath == null) {
                clipPath = new Path();
                int radiusTopLeft = cornerRadiusTopLeft;
                int radiusTopRight = cornerRadiusTopRight;
                int radiusBottomRight = cornerRadiusBottomRight;

                if (cornerRadius != 0) {
                    radiusTopLeft = cornerRadius;
                    radiusTopRight = cornerRadius;
                    radiusBottomRight = cornerRadius;
                }

                // The path uses the view size at this first build, and the bottom-left corner
                // takes radiusBottomRight. For a 200x100 view with radius 14 it runs from (14,0)
                // to (0,14), (0,86), (14,100), (186,100), (200,86), (200,14) and (186,0).
                int width = getWidth();
                int height = getHeight();
                clipPath.reset();
                clipPath.moveTo(radiusTopLeft, 0);
                clipPath.quadTo(0, 0, 0, radiusTopLeft);
                clipPath.lineTo(0, height - radiusBottomRight);
                clipPath.quadTo(0, height, radiusBottomRight, height);
                clipPath.lineTo(width - radiusBottomRight, height);
                clipPath.quadTo(width, height, width, height - radiusBottomRight);
                clipPath.lineTo(width, radiusTopRight);
                clipPath.quadTo(width, 0, width - radiusTopRight, 0);
                clipPath.lineTo(radiusTopLeft, 0);
                clipPath.close();
            }

            // The clip is applied before the translate, so the rounded shape covers the whole view
            // while the padding offset and image matrix only move the drawable.
            canvas.clipPath(clipPath);
            canvas.translate(getPaddingLeft(), getPaddingTop());
            if (m != null) {
                canvas.concat(m);
            }
            drawable.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
