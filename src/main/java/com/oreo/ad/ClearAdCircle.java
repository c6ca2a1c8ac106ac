/*
 * A plain View holding an animation progress value and its animator; it does not override onDraw,
 * so it draws nothing of its own.
 */
package com.oreo.ad;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The ad's closing circle of the larger program: only what ViewScaleUpdateListener's default case drives. */
public class ClearAdCircle extends View {
    public float progress;
    public Animator animator;

    public ClearAdCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
