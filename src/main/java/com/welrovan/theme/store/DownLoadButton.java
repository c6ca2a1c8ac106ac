/*
 * Draws a download button whose label, background and progress fill follow a state field set from
 * outside. The constructor loads default drawables and a text colour, lets XML attributes override
 * them, and makes the button's own text transparent so that only the label painted in onDraw
 * shows. onDraw picks the label and background for the state, draws the downloaded drawable
 * clipped to the progress percentage while downloading, and centres the label. onMeasure sizes
 * wrap-content dimensions from the completed label plus padding.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import com.welrovan.oreo.R;
import com.welrovan.sidebar.OnClickDispatcher;

import lookup.Styleables;

public class DownLoadButton extends AppCompatButton {
    public Drawable normalBackground;
    public Drawable completeBackground;
    public final Paint paint;
    /**
     * Wraps the downloaded background and shows only its left part, clipped horizontally in
     * proportion to its level.
     */
    public final ClipDrawable progressDrawable;
    /**
     * 0 is normal, 1 downloading and 2 complete; any other value keeps the current background and
     * draws an empty label.
     */
    public int state = 0;
    /**
     * Percentage of the download, expected from 0 to 100; onDraw multiplies it by 100 to reach the
     * ClipDrawable level range of 0 to 10000.
     */
    public int progress = 0;
    public int textColor;
    public ThemeDownloadActivity activity;

    public DownLoadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownLoadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.downLoadButton, defStyleAttr, 0);
        normalBackground = getResources().getDrawable(R.drawable.rect_normal_bg);
        Drawable downloadedBackground = getResources().getDrawable(R.drawable.rect_downloaded_bg);
        completeBackground = getResources().getDrawable(R.drawable.rect_complete_bg);
        textColor = getResources().getColor(R.color.color_white);
        // Only attributes present in XML are visited. Indexes are positions in
        // Styleables.downLoadButton. Backgrounds fall back to the drawables loaded above, and the
        // text colour to white.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == 2) {
                normalBackground = typedArray.getDrawable(attr);
            } else if (attr == 1) {
                downloadedBackground = typedArray.getDrawable(attr);
            } else if (attr == 0) {
                completeBackground = typedArray.getDrawable(attr);
            } else if (attr == 3) {
                textColor = typedArray.getColor(attr, getResources().getColor(R.color.color_white));
            }
        }
        typedArray.recycle();
        progressDrawable = new ClipDrawable(downloadedBackground, Gravity.START, ClipDrawable.HORIZONTAL);
        // The inherited text is hidden so it cannot show through the centred label that onDraw
        // paints with paint.
        setTextColor(getResources().getColor(R.color.color_transparent));

        paint = new Paint();
        paint.setAntiAlias(true);
        // The label paint takes the text size the button has at construction, and later text size
        // changes do not reach it.
        paint.setTextSize(getTextSize());
        paint.setColor(textColor);

        state = 0;
        setGravity(Gravity.CENTER);
        setOnClickListener(new OnClickDispatcher(this, 14));
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = "";
        switch (state) {
            case 0:    //normal status
                text = getResources().getString(R.string.download);
                // Returning to normal resets progress, so a later download starts its fill from
                // zero.
                progress = 0;
                normalBackground.setAlpha(255);
                setBackgroundDrawable(normalBackground);
                break;
            case 1:   //downloading
                text = "Downloading...";
                // normalBackground is dimmed and, with no new background set, stays behind the
                // fill, which copies its bounds; for example, progress 45 gives level 4500 and
                // fills the left 45 percent.
                normalBackground.setAlpha(200);
                progressDrawable.setBounds(normalBackground.getBounds());
                progressDrawable.setLevel(progress * 100);
                progressDrawable.draw(canvas);
                break;
            case 2:  //complete
                text = getResources().getString(R.string.download_complete);
                setBackgroundDrawable(completeBackground);
                break;
        }
        Rect textBound = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBound);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centres the text vertically: with height 100, top -30 and bottom 8, the baseline is (100
        // - 8 - 30) / 2 + 30 = 61, so the glyphs span 31 to 69 around the middle at 50.
        int baseline = ((getMeasuredHeight() - fm.bottom) + fm.top) / 2 - fm.top;
        // x centres the measured text width, and integer division rounds an odd leftover down.
        canvas.drawText(text, (getMeasuredWidth() - textBound.width()) / 2, baseline, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int detectWidth;
        int detectHeight;
        Rect bounds = new Rect();
        // Sizing always uses the completed label whatever the state; an empty string leaves bounds
        // at zero, so the size is padding only.
        String completeText = getResources().getString(R.string.download_complete);
        if (!TextUtils.isEmpty(completeText)) {
            paint.getTextBounds(completeText, 0, completeText.length(), bounds);
        }
        if (widthMode == MeasureSpec.EXACTLY) {  //match_parent or dp
            detectWidth = widthSize;
        } else {
            detectWidth = bounds.width() + getPaddingLeft() + getPaddingRight();
        }
        if (heightMode == MeasureSpec.EXACTLY) {  //match_parent or dp
            detectHeight = heightSize;
        } else {
            detectHeight = bounds.height() + getPaddingTop() + getPaddingBottom();
        }
        // An exact spec gives its own size, and an at-most one caps the label's size with padding.
        setMeasuredDimension(resolveSize(detectWidth, widthMeasureSpec), resolveSize(detectHeight, heightMeasureSpec));
    }

}
